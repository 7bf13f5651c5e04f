/*
 * Turns each ErrorBean emitted to the electronic payment screen into an error toast of its
 * message; a value of any other type fails the cast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.util.ToastUtils;

public final class PayEleErrorObserver4 implements Observer {
    public final PayEleActivity activity;

    public PayEleErrorObserver4(PayEleActivity payEleActivity) {
        this.activity = payEleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.showErrorToast(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
