/*
 * Runs once the login token attempt has finished. It marks the listener's login activity as
 * auth-ready and makes its auth layout visible. It then parses the token JSON and, for result code
 * "600024", asks the auth helper to accelerate the login page, passing 5000 and a pre-login
 * listener bound to the same activity.
 */
package app.ui.listener;

import com.mobile.auth.gatewayauth.model.TokenRet;
import app.databinding.LoginBinding;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

// 取号完成回调
public final class LoginTokenRunnable implements Runnable {

    private final LoginTokenListener presenter;
    private final String tokenJson;

    public @Override
    void run() {
        LoginTokenListener listener = this.presenter;
        String tokenJson = this.tokenJson;

        String tag = LoginActivity.TAG;
        String tag2 = LoginActivity.TAG;
        LoginActivity loginActivity = listener.activity;
        loginActivity.authReady = true;

        ((LoginBinding) loginActivity.binding).authLayout.setVisibility(0);
        try {
            TokenRet tokenRet = TokenRet.fromJson(tokenJson);
            if ("600024".equals(tokenRet.getCode())) {
                LoginActivity currentActivity = listener.activity;
                currentActivity.authHelper.accelerateLoginPage(5000, new LoginPreLoginListener(currentActivity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginTokenRunnable(LoginTokenListener listener, String tokenJson) {
        this.presenter = listener;
        this.tokenJson = tokenJson;
    }
}
