/*
 * Shows the error message from an ErrorBean as a toast whenever the observed error value changes.
 * A null bean throws when getErrorMsg is called.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import app.util.ToastUtils;

public final class PayEleBgErrorObserver3 implements Observer {
    public final PayEleBgActivity activity;

    public PayEleBgErrorObserver3(PayEleBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PayEleBgActivity payEleBgActivity = activity;
        ErrorBean errorBean = (ErrorBean) o;
        ToastUtils.showErrorToast(payEleBgActivity, errorBean.getErrorMsg());
    }
}
