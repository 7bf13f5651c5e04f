/*
 * Handles a fetched user record on the VIP purchase screen. It serializes the record to JSON and
 * caches it in preferences under user_rich. For a non-null record, it formats the VIP expiry date
 * and sets the expiry row and the open button's text and enabled state, depending on whether
 * preferences report the user as VIP. If the activity's refreshing flag is set, it may return an
 * OK result, then closes the page and posts a user info event.
 */
package app.ui.listener;

import android.content.Intent;
import app.util.JsonUtils;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UserRichResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.databinding.StorePageBinding;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util2.BackgroundColorRepository;
import androidx.lifecycle.Observer;

/**
 * 获取用户结果
 */
public final class OpenVipUserObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipUserObserver(OpenVipActivity openVipActivity) {
        this.activity = openVipActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OpenVipActivity activity = this.activity;
        UserRichResponse response = (UserRichResponse) obj;
        // Gson turns a null response into the text null, which is not empty. A null record is
        // therefore still cached, and only the UI block below is skipped.
        String json = new Gson().toJson(response);
        if (!TextUtils.isEmpty(json)) {
            PrefsUtils.putString(BaseApplication.context, "user_rich", json);
            if (response != null) {
                // The expiry value is parsed as a day-only date and reformatted as year-month-day
                // for display.
                Date date = BackgroundColorRepository.parseDate(response.getViptime(), TimeFormat.ONLY_DAY);
                String vipTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                String viptype = response.getViptype();
                // The VIP decision comes from preferences, not from fields of this response.
                if (PrefsUtils.isVip(BaseApplication.context)) {
                    ((StorePageBinding) activity.binding).layoutVipTime.setVisibility(View.VISIBLE);
                    ((StorePageBinding) activity.binding).tvVipTime.setText(
                            activity.getResources().getString(2131690148) + vipTime);
                    // Viptype 4 disables the button and uses its own label; any other type keeps
                    // the button enabled with a different label.
                    if ("4".equals(viptype)) {
                        ((StorePageBinding) activity.binding).btnOpen.setEnabled(false);
                        activity.buttonText = activity.getResources().getString(2131690030);
                    } else {
                        ((StorePageBinding) activity.binding).btnOpen.setEnabled(true);
                        activity.buttonText = activity.getResources().getString(2131689936);
                    }
                } else {
                    ((StorePageBinding) activity.binding).layoutVipTime.setVisibility(View.GONE);
                    ((StorePageBinding) activity.binding).btnOpen.setEnabled(true);
                    // Non-VIP users get the expiry row hidden, an enabled button and a third
                    // label. buttonText is kept on the activity in every branch.
                    activity.buttonText = activity.getResources().getString(2131690011);
                }
                ((StorePageBinding) activity.binding).btnOpen.setText(activity.buttonText);
            }
            // When refreshing is set, this update ends the page, whether or not the record was
            // null.
            if (activity.refreshing) {
                // Only these three source labels send an OK result (-1 is Activity.RESULT_OK) back
                // to the caller. Other sources close without setting a result.
                if ("\u7535\u5b50\u7167\u652f\u4ed8\u9875".equals(activity.analyticsSource)
                        || "\u51b2\u5370\u652f\u4ed8\u9875".equals(activity.analyticsSource)
                        || "\u8ba2\u5355".equals(activity.analyticsSource)) {
                    activity.setResult(-1, new Intent());
                }
                activity.closePage();
                // The user info event goes to the default EventBus with false as its flag, after
                // closePage has been called.
                JsonUtils.postUserInfoEvent(false, EventBus.getDefault());
            }
        }
    }
}
