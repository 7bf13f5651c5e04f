/*
 * Receives the pre-login token result and posts it to the UI thread. A failure's two strings go to
 * a LoginRunnable, and a success token goes to a LoginRunnable2.
 */
package app.ui.listener;

import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

public class LoginPreLoginListener implements PreLoginResultListener {
    public final LoginActivity activity;

    public LoginPreLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String str, String str2) {
        activity.runOnUiThread(new LoginRunnable(str, str2));
    }

    @Override
    public void onTokenSuccess(String str) {
        activity.runOnUiThread(new LoginRunnable2(str));
    }
}
