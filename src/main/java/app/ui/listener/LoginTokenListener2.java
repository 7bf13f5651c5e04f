/*
 * Receives login token callbacks and moves each onto the UI thread with runOnUiThread. A failure
 * hands the code to LoginResultRunnable, and a success hands it to LoginTokenTask.
 */
package app.ui.listener;

import com.mobile.auth.gatewayauth.TokenResultListener;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

public class LoginTokenListener2 implements TokenResultListener {
  public final LoginActivity activity;

  public LoginTokenListener2(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTokenFailed(final String code) {
    activity.runOnUiThread(new LoginResultRunnable(this, code));
  }

  @Override
  public void onTokenSuccess(final String code) {
    activity.runOnUiThread(new LoginTokenTask(this, code));
  }
}
