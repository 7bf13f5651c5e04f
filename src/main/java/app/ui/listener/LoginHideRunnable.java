/*
 * Runnable, reached through a login token listener, that clears the login activity's authReady
 * flag and hides its loading view.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

import app.databinding.LoginBinding;

public final class LoginHideRunnable implements Runnable {
    public final LoginTokenListener loginHolder;

    public LoginHideRunnable(LoginTokenListener loginTokenListener) {
        this.loginHolder = loginTokenListener;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.loginHolder.activity;
        // Visibility value 8 is View.GONE, so the loading view also stops taking layout space.
        activity.authReady = false;
        ((LoginBinding) activity.binding).loadingView.setVisibility(8);
    }
}
