/*
 * Handles a JSON token result on a Runnable: it dismisses the loading dialog, and on a success
 * code it stores the token, closes the auth login page and logs in with that token.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

import app.util.LoadingDialogUtils;

public final class LoginTokenTask implements Runnable {
    public final LoginTokenListener2 loginHelper;
    public final String tokenJson;

    public LoginTokenTask(LoginTokenListener2 loginHelper, String tokenJson) {
        this.loginHelper = loginHelper;
        this.tokenJson = tokenJson;
    }

    @Override
    public final void run() {
        LoadingDialogUtils.dismiss();

        try {
            TokenRet tokenRet = TokenRet.fromJson(tokenJson);
            // Only this exact code leads on; any other code, or a parse failure caught below, just
            // ends the run with the dialog already dismissed.
            if ("600000".equals(tokenRet.getCode())) {
                loginHelper.activity.pendingToken = tokenRet.getToken();
                loginHelper.activity.authHelper.quitLoginPage();
                // The auth listener is cleared after the page is closed, so later auth callbacks
                // no longer reach this login flow.
                loginHelper.activity.authHelper.setAuthListener(null);
                if (!TextUtils.isEmpty(loginHelper.activity.pendingToken)) {
                    // The second argument is "0" for an unbound login and "1" when isBind is set;
                    // the token is the same in both cases.
                    if (!loginHelper.activity.isBind) {
                        LoginActivity.loginWithToken(
                                loginHelper.activity,
                                "0",
                                loginHelper.activity.pendingToken);
                    } else {
                        LoginActivity.loginWithToken(
                                loginHelper.activity,
                                "1",
                                loginHelper.activity.pendingToken);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a malformed token result leaves the user on
            // the login screen without an error shown.
            e.printStackTrace();
        }
    }
}
