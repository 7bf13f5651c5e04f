/*
 * Error observer for the PayPaperActivity screen that shows each ErrorBean's message as a toast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.ToastUtils;

public final class PayPaperErrorObserver2 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperErrorObserver2(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayPaperActivity activity = this.activity;
        // The cast is unchecked, so a null value throws when getErrorMsg is called.
        ErrorBean bean = (ErrorBean) obj;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
