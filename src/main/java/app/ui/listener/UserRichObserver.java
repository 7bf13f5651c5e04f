/*
 * LiveData observer for the user-info query. It serializes the response to JSON with Gson and
 * stores it under the "user_rich" preference key. It then posts UpdateUserInfoEvent(false) and
 * UpdateOrderEleEvent(true) on the default EventBus and refreshes the activity view.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 查询用户信息成功
 */
public final class UserRichObserver implements Observer {
    public final OrderEleSizeActivity activity;

    public UserRichObserver(OrderEleSizeActivity orderEleSizeActivity){
        super();
        this.activity = orderEleSizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UserRichResponse response = (UserRichResponse) obj;
        String json = new Gson().toJson(response);
        // Gson writes a null response as the text null, which is not empty, so this branch runs
        // even for null.
        if (!TextUtils.isEmpty(json)) {
            PrefsUtils.putString(BaseApplication.context, "user_rich", json);
            EventBus.getDefault().post(new UpdateUserInfoEvent(false));
            EventBus.getDefault().post(new UpdateOrderEleEvent(true));
            activity.refreshView();
        }
    }
}
