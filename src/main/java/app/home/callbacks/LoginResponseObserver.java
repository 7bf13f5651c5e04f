/*
 * Saves a new login result and refreshes the MineFragment's user header. user_active is reset to
 * "0", and the uid and did plus Gson JSON of the user info and user-rich beans go to preferences.
 * updateUserView then redraws from the stored data.
 */
package app.home.callbacks;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;

import app.util.PrefsUtils;
import androidx.lifecycle.Observer;

/**
 * 登录结果
 */
public final class LoginResponseObserver implements Observer<LoginResponse> {

    public final MineFragment loginFragment;

    public LoginResponseObserver(MineFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onChanged(LoginResponse loginResponse) {
        PrefsUtils.putString(BaseApplication.appContext, "user_active", "0");

        String uid = loginResponse.getUserinfo().getUid();
        String token = loginResponse.getUserinfo().getDid();
        Gson gson = new Gson();
        String userInfoJson = gson.toJson(loginResponse.getUserinfo());
        String richUserJson = gson.toJson(loginResponse.getUserrich());

        // Empty or null uid and did values are skipped, so the ids stored by an earlier login stay
        // in place.
        if (!TextUtils.isEmpty(uid)) {
            PrefsUtils.putString(BaseApplication.appContext, "uid", uid);
        }
        if (!TextUtils.isEmpty(token)) {
            PrefsUtils.putString(BaseApplication.appContext, "did", token);
        }
        if (!TextUtils.isEmpty(userInfoJson)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_info", userInfoJson);
        }
        if (!TextUtils.isEmpty(richUserJson)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_rich", richUserJson);
        }

        // Called after every write, so the view reads the values just saved.
        loginFragment.updateUserView();
    }
}
