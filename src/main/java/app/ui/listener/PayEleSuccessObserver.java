/*
 * After a payment, the user-data response is serialized with Gson and saved under "user_rich" in
 * preferences. Update events are then posted on the default EventBus, and the pay layout is
 * refreshed.
 */
package app.ui.listener;

import android.text.TextUtils;
import app.util.JsonUtils;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import java.util.Objects;

import app.util.PrefsUtils;
import org.greenrobot.eventbus.EventBus;

public final class PayEleSuccessObserver implements Observer {
    public final PayEleActivity activity;

    public PayEleSuccessObserver(PayEleActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            PayEleActivity activity = this.activity;
            UserRichResponse userRichResponse = (UserRichResponse) o;
            Objects.requireNonNull(activity);
            String json = new Gson().toJson(userRichResponse);
            // Gson turns a null response into the text "null", so this check skips only an empty
            // result.
            if (!TextUtils.isEmpty(json)) {
                PrefsUtils.putString(BaseApplication.appContext, "user_rich", json);
                EventBus.getDefault().post(new UpdateUserInfoEvent(false));
                // postOrderEleEvent takes true and the default bus, and its return value posts
                // UpdateOrderPaperEvent(true).
                JsonUtils.postOrderEleEvent(true, EventBus.getDefault()).post(new UpdateOrderPaperEvent(true));
                activity.refreshPayLayout();
            }
        }
    }
