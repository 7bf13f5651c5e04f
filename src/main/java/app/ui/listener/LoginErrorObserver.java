/*
 * Shows the message of each ErrorBean posted to the login screen as an error toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

import app.util.ToastUtils;

import java.util.Objects;
import androidx.lifecycle.Observer;

//异常结果
public final class LoginErrorObserver implements Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object o) {
        LoginActivity loginActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) o;
        Objects.requireNonNull(loginActivity);
        // The value is cast and dereferenced with no null check, so a posted ErrorBean must be
        // non-null.
        ToastUtils.showErrorToast(loginActivity, errorBean.getErrorMsg());
    }

    public LoginErrorObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
