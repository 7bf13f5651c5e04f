/*
 * Dismisses the shared loading dialog on every emission of the LiveData observed in the cutting
 * submit screen; the emitted value itself is ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import app.util.LoadingDialogUtils;

public final class CuttingSubmitLoadingObserver implements Observer {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitLoadingObserver(CuttingSubmitActivity cuttingSubmitActivity) {
        this.activity = cuttingSubmitActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
