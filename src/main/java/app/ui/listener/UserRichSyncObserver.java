/*
 * LiveData observer that saves an updated user rich response for the order details screen. The
 * response is serialized with Gson and stored under user_rich using the application context. A
 * user info update event goes to the default EventBus and an order paper update event to the
 * helper's bus. Finally the activity's VIP visibility is updated.
 */
package app.ui.listener;

import android.text.TextUtils;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.PrefsUtils;
import app.pay.EventBusHelper;

public final class UserRichSyncObserver implements Observer {
    public final OrderEleDetailsActivity activity;

    public UserRichSyncObserver(final OrderEleDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        OrderEleDetailsActivity activity = this.activity;
        String fromJson = new Gson().toJson((UserRichResponse) obj);
        // The events and the visibility update follow the save, and all of them are skipped when
        // serialization yields an empty string.
        if (!TextUtils.isEmpty(fromJson)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_rich", fromJson);
            EventBus.getDefault().post(new UpdateUserInfoEvent(false));
            (EventBusHelper.busFor(true, EventBus.getDefault())).post(new UpdateOrderPaperEvent(true));
            activity.updateVipVisibility();
        }
    }
}
