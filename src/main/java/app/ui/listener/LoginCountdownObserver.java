/*
 * Watches the login screen's send-code result. On true it shows a toast, sets captchaMode to 1 and
 * starts a new SmsCountdown on the send-code view; false does nothing.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

import java.util.Objects;

import app.databinding.LoginBinding;
import app.util.SmsCountdown;
import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class LoginCountdownObserver implements Observer {
    public final LoginActivity activity;

    public LoginCountdownObserver(LoginActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            LoginActivity loginActivity = this.activity;
            Boolean bool = (Boolean) o;
            Objects.requireNonNull(loginActivity);
            // booleanValue() unboxes, so a null value throws here.
            if (bool.booleanValue()) {
                ToastUtils.showErrorToast(loginActivity, loginActivity.getResources().getString(2131690085));
                loginActivity.captchaMode = 1;
                // 60000 ms total with 1000 ms steps gives sixty one-second ticks, and each true
                // value creates a fresh timer.
                loginActivity.countdownTimer = new SmsCountdown(loginActivity.context, ((LoginBinding) loginActivity.binding).sendCodeView, 60000L, 1000L);
                loginActivity.countdownTimer.start();
            }
        }
    }
