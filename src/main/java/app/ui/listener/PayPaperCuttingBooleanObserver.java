/*
 * Observes a boolean-result LiveData for the paper cutting payment screen and only dismisses the
 * loading dialog, ignoring the value.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

public final class PayPaperCuttingBooleanObserver implements Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingBooleanObserver(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LoadingDialogUtils.dismiss();
    }
}
