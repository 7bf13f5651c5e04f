/*
 * Stores a refreshed user rich response for the paper cutting order screen and spreads the update.
 * The whole response is serialized with Gson and saved under "user_rich" using the application
 * context; then an UpdateUserInfoEvent(false) is posted,
 * JsonUtils.postFlagEventThenGetDefault(true, ...) runs, and the bus it returns receives an
 * UpdateOrderPaperEvent(true).
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.PrefsUtils;
import app.util.JsonUtils;

public final class UserRichObserver3 implements androidx.lifecycle.Observer {
    public final OrderPaperCuttingActivity activity;

    public UserRichObserver3(OrderPaperCuttingActivity orderPaperCuttingActivity) {
        this.activity = orderPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderPaperCuttingActivity orderPaperCuttingActivity = this.activity;
        UserRichResponse userRichResponse = (UserRichResponse) obj;
        String userRichJson = new Gson().toJson(userRichResponse);
        if (!TextUtils.isEmpty(userRichJson)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_rich", userRichJson);
            EventBus.getDefault().post(new UpdateUserInfoEvent(false));
            JsonUtils.postFlagEventThenGetDefault(true, EventBus.getDefault()).post(new UpdateOrderPaperEvent(true));
            // The flag is set before onUserRichUpdated, so that callback already sees it as true.
            orderPaperCuttingActivity.userRichUpdated = true;
            orderPaperCuttingActivity.onUserRichUpdated();
        }
    }
}
