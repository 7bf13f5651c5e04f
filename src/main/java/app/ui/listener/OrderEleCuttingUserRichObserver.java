/*
 * LiveData observer that saves an updated user rich response and refreshes whatever depends on it.
 * The response is serialized with Gson and stored under user_rich using the application context. A
 * user info update event is then posted on the default EventBus, and an order paper update event
 * on the bus returned by the helper. Finally the activity's VIP view is redrawn.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.PrefsUtils;
import app.pay.EventBusHelper;

public final class OrderEleCuttingUserRichObserver implements androidx.lifecycle.Observer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingUserRichObserver(final OrderEleCuttingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final OrderEleCuttingActivity activity = this.activity;
        String fromJson = new Gson().toJson((UserRichResponse) obj);

        // The events and the view refresh follow the save, and all three are skipped when
        // serialization yields an empty string.
        if (!TextUtils.isEmpty(fromJson)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_rich", fromJson);
            EventBus.getDefault().post(new UpdateUserInfoEvent(false));
            (EventBusHelper.busFor(true, EventBus.getDefault())).post(new UpdateOrderPaperEvent(true));
            activity.updateVipView();
        }
    }

}
