/*
 * Dismisses the loading dialog on every emitted value for the paper payment screen.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.LoadingDialogUtils;

public final class PayPaperObserver2 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperObserver2(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PayPaperActivity activity = this.activity;
        // The Boolean is never read, so false also dismisses the dialog.
        Boolean user = (Boolean) o;
        LoadingDialogUtils.dismiss();
    }
}
