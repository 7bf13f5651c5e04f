/*
 * Closes the loading dialog on CuttingSpecActivity each time the observed value changes; the value
 * itself is never read, so any emission, including null, ends the wait.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

import app.util.LoadingDialogUtils;

public final class CuttingSpecObserver implements androidx.lifecycle.Observer {
    public final CuttingSpecActivity activity;

    @Override
    public final void onChanged(Object o) {
                LoadingDialogUtils.dismiss();
    }

    public CuttingSpecObserver(CuttingSpecActivity activity) {
        this.activity = activity;
    }
}
