/*
 * Shows each observed ErrorBean's message as a toast on PayPaperActivity; the value must be an
 * ErrorBean, or the cast throws.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.ToastUtils;

public final class PayPaperErrorObserver5 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperErrorObserver5(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.show(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
