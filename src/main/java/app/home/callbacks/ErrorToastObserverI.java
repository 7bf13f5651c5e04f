/*
 * Shows the message of each ErrorBean it observes as a toast on MineFragment, once per change of
 * the observed value.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import androidx.lifecycle.Observer;

public final class ErrorToastObserverI implements Observer<ErrorBean> {

    public final MineFragment loginFragment;

    public ErrorToastObserverI(MineFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onChanged(ErrorBean errorBean) {
        loginFragment.showToast(errorBean.getErrorMsg());
    }
}
