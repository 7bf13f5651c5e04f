/*
 * Ignores the observed value and picks the next export step on the activity: a null or empty
 * clothes string calls submitMakeCheck, any other string calls submitClothesRequest.
 */
package app.ui.listener;

import android.text.TextUtils;
import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

public final class ExportObserver implements Observer {
    public final ExportActivity activity;

    public ExportObserver(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ExportActivity exportActivity = this.activity;
        if (TextUtils.isEmpty(exportActivity.clothes)) {
            exportActivity.submitMakeCheck();
        } else {
            exportActivity.submitClothesRequest();
        }
    }
}
