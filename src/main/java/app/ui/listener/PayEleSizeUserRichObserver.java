/*
 * Stateless shared observer for the electronic-size pay screen that stores the user's rich-info
 * response as JSON under "user_rich". It then posts a refresh event carrying false on the default
 * EventBus.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import app.util.PrefsUtils;
import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;

public final class PayEleSizeUserRichObserver implements Observer {
    public static final PayEleSizeUserRichObserver INSTANCE = new PayEleSizeUserRichObserver();

    @Override
    public final void onChanged(Object obj) {
        UserRichResponse userRichResponse = (UserRichResponse) obj;
        int i = PayEleSizeActivity.DEFAULT_VIP_TYPE;
        String json = JsonUtils.toJson(userRichResponse);
        // An empty or null JSON string skips both the save and the event, so the stored value
        // stays as it was.
        if (!TextUtils.isEmpty(json)) {
            PrefsUtils.putString(BaseApplication.context, "user_rich", json);
            JsonUtils.postRefreshEvent(false, EventBus.getDefault());
        }
    }
}
