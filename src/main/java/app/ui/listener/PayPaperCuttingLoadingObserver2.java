/*
 * Closes the shared loading dialog each time the observed LiveData emits on the paper cutting
 * payment screen; the emitted value, even null, is ignored.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.LoadingDialogUtils;

public final class PayPaperCuttingLoadingObserver2 implements androidx.lifecycle.Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingLoadingObserver2(PayPaperCuttingActivity payPaperCuttingActivity) {
        this.activity = payPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismissLoading();
    }
}
