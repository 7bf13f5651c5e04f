/*
 * Caches the user data response as JSON in preferences under "user_rich", signals this on the
 * event bus and then notifies PayEleCuttingActivity.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.util.PrefsUtils;
import app.util.JsonUtils;
import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import org.greenrobot.eventbus.EventBus;

public final class UserRichCacheObserver implements androidx.lifecycle.Observer {
    public final PayEleCuttingActivity activity;

    public UserRichCacheObserver(PayEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        UserRichResponse response = (UserRichResponse) o;
        String json = new Gson().toJson(response);
        // Gson renders a null response as the text "null", which is not empty, so that text is
        // stored as well.
        if (!TextUtils.isEmpty(json)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_rich", json);
            JsonUtils.sendFlag(false, EventBus.getDefault());
            // userRichUpdated is set before onUserRichSaved runs, so the callback already sees it
            // as true.
            activity.userRichUpdated = true;
            activity.onUserRichSaved();
        }
    }
}
