/*
 * LiveData observer that stores a login response in preferences. It first resets the user_active
 * flag to "0". It then writes uid, did, and the Gson JSON of the user info and user rich objects.
 * Each of these is written only when non-empty, so an empty field keeps the value stored earlier.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

import app.util.PrefsUtils;

public final class MainLoginObserver implements Observer {
    public final MainActivity activity;

    public MainLoginObserver(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final MainActivity activity = this.activity;
        LoginResponse loginResponse = (LoginResponse) obj;
        PrefsUtils.putString(activity.context, "user_active", "0");
        // A null user info throws here, after the active flag has already been reset.
        String uid = loginResponse.getUserinfo().getUid();
        String did = loginResponse.getUserinfo().getDid();
        // Gson writes a null object as the text "null", which is non-empty and so is still stored.
        String fromJson = new Gson().toJson(loginResponse.getUserinfo());
        String s = new Gson().toJson(loginResponse.getUserrich());

        if (!TextUtils.isEmpty(uid)) {
            PrefsUtils.putString(activity.context, "uid", uid);
        }

        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(activity.context, "did", did);
        }

        if (!TextUtils.isEmpty(fromJson)) {
            PrefsUtils.putString(activity.context, "user_info", fromJson);
        }

        if (!TextUtils.isEmpty(s)) {
            PrefsUtils.putString(activity.context, "user_rich", s);
        }
    }
}
