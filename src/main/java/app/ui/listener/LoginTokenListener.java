/*
 * Receives token results for LoginActivity and moves each one onto the UI thread: a failure runs
 * LoginHideRunnable, and a success runs LoginTokenRunnable with the returned message.
 */
package app.ui.listener;

import com.mobile.auth.gatewayauth.TokenResultListener;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

public class LoginTokenListener implements TokenResultListener {
   public final LoginActivity activity;

   public LoginTokenListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTokenFailed(String msg) {
      this.activity.runOnUiThread(new LoginHideRunnable(this));
   }

   @Override
   public void onTokenSuccess(String msg) {
      this.activity.runOnUiThread(new LoginTokenRunnable(this, msg));
   }
}
