/*
 * Stateless shared observer that caches the user's rich-info response as JSON under the
 * "user_rich" preference key. It then posts a refresh event carrying false on the default
 * EventBus.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import app.util.PrefsUtils;
import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;

public final class PayEleBgUserRichObserver implements Observer {
    public static final PayEleBgUserRichObserver INSTANCE = new PayEleBgUserRichObserver();

    @Override
    public final void onChanged(Object obj) {
        UserRichResponse userRichResponse = (UserRichResponse) obj;
        int i = PayEleBgActivity.DEFAULT_INDEX;
        String json = JsonUtils.toJson(userRichResponse);
        // If JsonUtils.toJson returns null or an empty string, nothing is saved and no event is
        // posted.
        if (!TextUtils.isEmpty(json)) {
            PrefsUtils.putString(BaseApplication.context, "user_rich", json);
            JsonUtils.postRefreshEvent(false, EventBus.getDefault());
        }
    }
}
