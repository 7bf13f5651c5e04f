/*
 * On a true result, shows a success toast, calls removeAndFinish and then posts false through
 * JsonUtils.postEvent on the default EventBus. A false result does nothing, so no failure message
 * appears here.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.UserInfoActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;
import app.util.JsonUtils;

public final class UserInfoUpdateObserver implements Observer {
    public final UserInfoActivity activity;

    public UserInfoUpdateObserver(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.main_update_success));
            this.activity.removeAndFinish();
            JsonUtils.postEvent(false, EventBus.getDefault());
        }
    }
}
