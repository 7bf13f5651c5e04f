/*
 * Closes the shared loading dialog each time the login screen's observed LiveData emits, whatever
 * the emitted value is.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

import app.util.LoadingDialogUtils;

public final class LoginLoadingObserver implements Observer {
    public final LoginActivity activity;

    public LoginLoadingObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
