/*
 * LiveData observer that closes the shared loading dialog whenever the watched value changes on
 * the cutting submission screen; neither the value nor the held activity is read.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import app.util.LoadingDialogUtils;

public final class CuttingSubmitStringObserver implements androidx.lifecycle.Observer {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitStringObserver(final CuttingSubmitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
