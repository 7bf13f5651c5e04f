/*
 * Handles a gateway auth token result. It first tears down the auth helper's loading view, its
 * login page and its listener, then parses the token JSON and shows a login-failure toast for any
 * code other than "700000".
 */
package app.ui.listener;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.dralafen.hmidphoto.R;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class LoginResultRunnable implements Runnable {
    public final LoginTokenListener2 listener;
    public final String tokenJson;

    public LoginResultRunnable(LoginTokenListener2 loginTokenListener2, String str) {
        this.listener = loginTokenListener2;
        this.tokenJson = str;
    }

    @Override
    public final void run() {
        LoadingDialogUtils.hideLoadingDialog();
        this.listener.activity.authHelper.hideLoginLoading();
        this.listener.activity.authHelper.quitLoginPage();
        this.listener.activity.authHelper.setAuthListener(null);
        // A parse failure is only printed, so malformed JSON shows no toast.
        try {
            TokenRet tokenRet = TokenRet.fromJson(this.tokenJson);
            if (!"700000".equals(tokenRet.getCode())) {
                ToastUtils.show(this.listener.activity, this.listener.activity.getResources().getString(R.string.login_fail));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
