/*
 * Observer on the splash screen that caches the clothes category list as JSON in preferences under
 * "clothes_categories".
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

import app.util.PrefsUtils;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class SplashClothesCategoryObserver implements Observer {
    public final SplashActivity activity;

    public SplashClothesCategoryObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashActivity splashActivity = this.activity;
        List list = (List) obj;
        Objects.requireNonNull(splashActivity);
        // A null list becomes the string "null", which passes the empty check and is stored as is;
        // an empty list becomes "[]" and is also stored.
        String json = new Gson().toJson(list);
        if (!TextUtils.isEmpty(json)) {
            PrefsUtils.putString(splashActivity, "clothes_categories", json);
        }
    }
}
