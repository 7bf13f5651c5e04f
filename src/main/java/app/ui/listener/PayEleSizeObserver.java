/*
 * Keeps a non-empty photo id from the observed String and then saves the electronic photo. An
 * empty or null value is ignored.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

public final class PayEleSizeObserver implements Observer {
    public final PayEleSizeActivity activity;

    public PayEleSizeObserver(PayEleSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PayEleSizeActivity payEleSizeActivity = activity;
        String str = (String) o;
        if (!TextUtils.isEmpty(str)) {
            // photoId is assigned before the save runs, so the save has it in place.
            payEleSizeActivity.photoId = str;
            payEleSizeActivity.saveElectronicPhoto();
        }
    }
}
