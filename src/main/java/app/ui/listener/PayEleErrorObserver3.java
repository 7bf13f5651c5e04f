/*
 * Shows the message of an observed ErrorBean as a toast on the electronic payment activity. No
 * loading dialog is dismissed, and a value of another type fails the cast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.util.ToastUtils;

public final class PayEleErrorObserver3 implements Observer {
    public final PayEleActivity activity;

    public PayEleErrorObserver3(PayEleActivity payEleActivity) {
        this.activity = payEleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayEleActivity payEleActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) obj;
        ToastUtils.show(payEleActivity, errorBean.getErrorMsg());
    }
}
