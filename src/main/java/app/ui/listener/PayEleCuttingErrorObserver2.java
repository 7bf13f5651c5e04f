/*
 * Error observer for the PayEleCuttingActivity screen that shows each ErrorBean's message as a
 * toast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import app.util.ToastUtils;

public final class PayEleCuttingErrorObserver2 implements Observer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingErrorObserver2(PayEleCuttingActivity payEleCuttingActivity) {
        this.activity = payEleCuttingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayEleCuttingActivity activity = this.activity;
        // The cast is unchecked: a value of another type throws ClassCastException, and null
        // throws when getErrorMsg is called.
        ErrorBean bean = (ErrorBean) obj;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
