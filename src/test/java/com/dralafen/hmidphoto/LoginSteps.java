package com.dralafen.hmidphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import app.activity.AppManager;
import app.base.BaseFragment;
import app.databinding.FragmentMineBinding;
import app.home.callbacks.MineFragment;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServer;

/**
 * Logging in as a user does, through the app's own login screen and the codes the stand-in server
 * hands out. The login screen's names are crossed: the field {@code smsCodeInput} (sms_code_input)
 * takes the image code and {@code login_button} asks for the SMS; the field {@code imgCodeInput}
 * (img_code_input) takes the SMS code and {@code sms_login_button} logs in.
 */
public final class LoginSteps {
    private LoginSteps() { }

    /**
     * Logs in with the given phone (11 digits, e.g. "13800000001") and returns to the screen the
     * login was opened from, which it answers. If the app has just opened its login screen (a
     * login gate), that screen is used; otherwise the top screen must be the main screen and the
     * login is opened from the mine tab's login entry.
     */
    public static Activity login(String phone) throws Exception {
        Activity previous = top();
        LoginActivity login = open();
        requestSms(login, phone);
        type(login, R.id.img_code_input, StubServer.smsCodeFor(phone));
        ((CheckBox) login.findViewById(R.id.agreement_check_box)).setChecked(true);
        login.findViewById(R.id.sms_login_button).performClick();
        waitOrFail(() -> PrefsUtils.isLoggedIn(login) && login.isFinishing(), "login stored and login screen closed");
        back(login, previous);
        return previous;
    }

    /**
     * Opens the login screen as login does (follows the one the app just opened, else the mine
     * tab's login entry) and answers it; the screen below is paused.
     */
    public static LoginActivity open() throws Exception {
        Activity previous = top();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            if (!(previous instanceof MainActivity)) {
                throw new AssertionError("no login screen opened and the top screen is not the main screen: " + previous);
            }
            BottomNavigationView nav = previous.findViewById(R.id.bottom_nav);
            nav.setSelectedItemId(R.id.fragment_notifications);
            AppHost.waitFor(() -> false, 1);
            MineFragment mine = ((MainActivity) previous).mineFragment;
            ((FragmentMineBinding) ((BaseFragment) mine).binding).loginText.performClick();
        }
        if (previous != null) {
            Shadows.shadowOf(Looper.getMainLooper()).runPaused(() ->
                    ReflectionHelpers.callInstanceMethod(Activity.class, previous, "performPause"));
        }
        return (LoginActivity) AppHost.followStarted(10).get();
    }

    /** The login screen's first steps: phone, image code fetched and typed, SMS code requested. */
    public static void requestSms(LoginActivity login, String phone) {
        type(login, R.id.login_phone_input, phone);
        String before = StubServer.imageCodeFor(phone);
        login.findViewById(R.id.captcha_image).performClick();
        waitOrFail(() -> login.imgCodeRequired && StubServer.imageCodeFor(phone) != null
                && !StubServer.imageCodeFor(phone).equals(before), "image code shown");
        type(login, R.id.sms_code_input, StubServer.imageCodeFor(phone));
        String smsBefore = StubServer.smsCodeFor(phone);
        login.findViewById(R.id.login_button).performClick();
        waitOrFail(() -> login.captchaMode == 1 && StubServer.smsCodeFor(phone) != null
                && !StubServer.smsCodeFor(phone).equals(smsBefore), "SMS code sent");
    }

    /** The finished login screen goes away and the screen below it comes back, as on a device. */
    private static void back(Activity login, Activity previous) {
        ReflectionHelpers.callInstanceMethod(Activity.class, login, "performPause");
        if (previous != null) {
            Shadows.shadowOf(Looper.getMainLooper()).runPaused(() ->
                    ReflectionHelpers.callInstanceMethod(Activity.class, previous, "performResume",
                            ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume")));
        }
        AppHost.waitFor(() -> false, 1);
    }

    /** The newest screen of the app's own stack that is still open. */
    public static Activity top() {
        if (AppManager.activityStack == null) {
            return null;
        }
        for (int i = AppManager.activityStack.size() - 1; i >= 0; i--) {
            Activity a = AppManager.activityStack.get(i);
            if (a != null && a.getApplication() == RuntimeEnvironment.getApplication() && !a.isFinishing() && !a.isDestroyed() && !(a instanceof LoginActivity)) {
                return a;
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.setText(text);
    }

    private static void waitOrFail(java.util.function.BooleanSupplier condition, String what) {
        if (!AppHost.waitFor(condition, 15)) {
            throw new AssertionError("login step failed: " + what + " (last toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
        }
    }
}
