/*
 * Dismisses the shared loading dialog on each change on PayPaperActivity, whatever value arrives.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperObserver3 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperObserver3(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
