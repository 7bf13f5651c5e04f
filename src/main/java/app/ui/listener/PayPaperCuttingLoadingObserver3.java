package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.LoadingDialogUtils;

/**
 * Closes the loading dialog when a payment request has finished. The value is not read.
 */
public final class PayPaperCuttingLoadingObserver3 implements Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingLoadingObserver3(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
