/*
 * Runs after user info reloads on the background screen. It saves the response as JSON under
 * "user_rich" in app-wide preferences. It then posts a user-info update event and an order update
 * event on the default EventBus, and refreshes the activity's data.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.util.PrefsUtils;
import org.greenrobot.eventbus.EventBus;

public final class UserRichObserver2 implements Observer {

    private final OrderEleBgActivity activity;

    public @Override
    void onChanged(Object o) {
        OrderEleBgActivity bgActivity = this.activity;
        UserRichResponse response = (UserRichResponse) o;

        // 更新用户信息
        Gson gson = new Gson();
        String target = gson.toJson(response);
        // Storage, both events and the refresh all sit inside this check, so an empty JSON string
        // changes nothing.
        if (!TextUtils.isEmpty(target)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_rich", target);
            EventBus eventBus = EventBus.getDefault();
            Object userInfoEvent = new UpdateUserInfoEvent(false);
            eventBus.post(userInfoEvent);

            EventBus eventBus2 = EventBus.getDefault();
            Object orderEleEvent = new UpdateOrderEleEvent(true);
            eventBus2.post(orderEleEvent);

            // 刷新证件列表数据
            bgActivity.refreshData();
        }
    }

    public UserRichObserver2(OrderEleBgActivity bgActivity) {
        this.activity = bgActivity;
    }
}
