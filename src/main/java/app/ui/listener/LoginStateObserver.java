/*
 * Handles a successful WeChat login or bind result. It stores the user JSON, uid and did in
 * preferences and reports sign-in unless binding. It then toasts, posts a login flag on the
 * default EventBus and finishes every LoginActivity on the app stack before finishing the entry
 * activity.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.LoginResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

import app.activity.AppManager;
import app.util.JsonUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

/**
 * 微信登录/绑定结果：与 LoginObserver 一样保存用户信息并通知登录状态，然后关闭微信回调页和登录页。
 */
public final class LoginStateObserver implements Observer {
    public final WXEntryActivity activity;

    public LoginStateObserver(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        WXEntryActivity activity = this.activity;
        LoginResponse loginResponse = (LoginResponse) obj;
        LoadingDialogUtils.dismiss();
        // Both JSON strings are produced before any preference write, so all four values come from
        // the same response.
        String userInfoJson = new Gson().toJson(loginResponse.getUserinfo());
        String userRichJson = new Gson().toJson(loginResponse.getUserrich());
        // Requires getUserinfo() to be non-null, since uid and did are read from it directly.
        String uid = loginResponse.getUserinfo().getUid();
        String did = loginResponse.getUserinfo().getDid();
        if (!TextUtils.isEmpty(userInfoJson)) {
            PrefsUtils.putString(activity.context, "user_info", userInfoJson);
        }
        if (!TextUtils.isEmpty(userRichJson)) {
            PrefsUtils.putString(activity.context, "user_rich", userRichJson);
        }
        // 空的 uid、did 不覆盖已保存的值
        if (!TextUtils.isEmpty(uid)) {
            PrefsUtils.putString(activity.context, "uid", uid);
        }
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(activity.context, "did", did);
        }
        // 绑定微信时账号本已登录，只有登录才上报账号登录
        if (!"bind".equals(activity.bindMode)) {
            MobclickAgent.onProfileSignIn(uid);
        }
        ToastUtils.show(activity, activity.getResources().getString(R.string.login_success));
        JsonUtils.postFlagEvent(true, EventBus.getDefault());
        // 发起微信登录的登录页也一并关闭
        if (AppManager.activityStack != null) {
            // toArray copies the stack, so removeAndFinish can change AppManager.activityStack
            // without disturbing this loop.
            for (Activity item : AppManager.activityStack.toArray(new Activity[0])) {
                if (item instanceof LoginActivity) {
                    ((LoginActivity) item).removeAndFinish();
                }
            }
        }
        // The entry activity closes last, after any login pages.
        activity.removeAndFinish();
    }
}
