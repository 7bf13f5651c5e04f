/*
 * Shows each observed ErrorBean's message as a toast on PayEleActivity; the value must be an
 * ErrorBean, or the cast throws.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class PayEleErrorObserver2 implements Observer {
    public final PayEleActivity activity;

    public PayEleErrorObserver2(PayEleActivity payEleActivity) {
        this.activity = payEleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.show(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
