/*
 * Closes the loading dialog whenever the observed LiveData emits, whatever the value; the stored
 * activity is not read.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class ExportDoneObserver implements Observer {
    public final ExportActivity activity;

    @Override
    public final void onChanged(Object object) {
        LoadingDialogUtils.dismiss();
    }

    public ExportDoneObserver(ExportActivity activity) {
        this.activity = activity;
    }
}
