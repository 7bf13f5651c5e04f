/*
 * Dismisses the shared loading dialog on each LiveData emission observed by the paper payment
 * screen, regardless of the emitted value.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.LoadingDialogUtils;

public final class PayPaperLoadingObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperLoadingObserver(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
