/*
 * Shows the message of an observed ErrorBean as a toast on the electronic cutting payment
 * activity. No loading dialog is dismissed here, and a value of another type fails the cast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import app.util.ToastUtils;

public final class PayEleCuttingErrorObserver3 implements androidx.lifecycle.Observer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingErrorObserver3(PayEleCuttingActivity payEleCuttingActivity) {
        this.activity = payEleCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayEleCuttingActivity payEleCuttingActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) obj;
        ToastUtils.show(payEleCuttingActivity, errorBean.getErrorMsg());
    }
}
