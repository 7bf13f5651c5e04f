/*
 * Persists a login response and completes sign-in on the login activity. User info and user rich
 * data are serialized with Gson, and each of them, the uid and the did is written to preferences
 * only when non-empty. It then may report the uid as an analytics profile sign-in, calls
 * onLoginSuccess and posts a true flag event on the default EventBus.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.PrefsUtils;
import app.util.JsonUtils;
import androidx.lifecycle.Observer;

public final class LoginObserver implements Observer {
    public final LoginActivity activity;

    public LoginObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.activity;
        LoginResponse loginResponse = (LoginResponse) obj;
        String userInfoJson = new Gson().toJson(loginResponse.getUserinfo());
        String userRichJson = new Gson().toJson(loginResponse.getUserrich());
        String uid = loginResponse.getUserinfo().getUid();
        String did = loginResponse.getUserinfo().getDid();
        if (!TextUtils.isEmpty(userInfoJson)) {
            PrefsUtils.putString(loginActivity.context, "user_info", userInfoJson);
        }
        if (!TextUtils.isEmpty(userRichJson)) {
            PrefsUtils.putString(loginActivity.context, "user_rich", userRichJson);
        }
        if (!TextUtils.isEmpty(uid)) {
            PrefsUtils.putString(loginActivity.context, "uid", uid);
        }
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(loginActivity.context, "did", did);
        }
        // The analytics profile sign-in is skipped whenever the activity has set
        // skipProfileSignIn.
        if (!loginActivity.skipProfileSignIn) {
            MobclickAgent.onProfileSignIn(uid);
        }
        // Preferences are written before this callback and the event, so code run from either can
        // already read the stored values.
        loginActivity.onLoginSuccess();
        JsonUtils.postFlagEvent(true, EventBus.getDefault());
    }
}
