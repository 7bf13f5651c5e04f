/*
 * Two-button dialog listener for signing out: cancel does nothing, while confirm reports the
 * sign-off to MobclickAgent, clears the stored user data and closes the user-info activity.
 */
package app.ui.listener;

import app.ui.dialog.TwoButtonDialog;
import app.util.PrefsUtils;

import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.UserInfoActivity;

/**
 * 退出登录回调
 */
public class SignOutCallback implements TwoButtonDialog.ButtonListener {
    public final UserInfoActivity activity;

    public SignOutCallback(UserInfoActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        MobclickAgent.onProfileSignOff();
        BaseActivity baseActivity = activity;
        int initialIndex = UserInfoActivity.INITIAL_INDEX;
        // Clearing happens before removeAndFinish, so the stored user data is already gone when
        // the activity closes.
        PrefsUtils.clearUserData(baseActivity.context);
        activity.removeAndFinish();
    }
}
