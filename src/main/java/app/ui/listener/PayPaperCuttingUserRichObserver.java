/*
 * Observer on the paper cutting pay screen that stores the user's rich info as JSON under
 * "user_rich" and posts a refresh event carrying false. It then marks the activity for direct pay
 * and recomputes its price.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.PrefsUtils;
import app.util.JsonUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class PayPaperCuttingUserRichObserver implements androidx.lifecycle.Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingUserRichObserver(PayPaperCuttingActivity payPaperCuttingActivity) {
        this.activity = payPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayPaperCuttingActivity payPaperCuttingActivity = this.activity;
        UserRichResponse userRichResponse = (UserRichResponse) obj;
        Objects.requireNonNull(payPaperCuttingActivity);
        // Gson turns a null response into the string "null", which is not empty, so the branch
        // below still runs.
        String json = new Gson().toJson(userRichResponse);
        if (!TextUtils.isEmpty(json)) {
            PrefsUtils.putString(BaseApplication.context, "user_rich", json);
            JsonUtils.postRefreshEvent(false, EventBus.getDefault());
            // The flag is set before refreshPrice, so anything refreshPrice reads from it already
            // sees true.
            payPaperCuttingActivity.isDirectPay = true;
            payPaperCuttingActivity.refreshPrice();
        }
    }
}
