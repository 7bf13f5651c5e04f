/*
 * Signs the user out when the dialog's confirm button is pressed. It signs off the analytics
 * profile, clears the stored user data, then calls removeAndFinish on the settings activity.
 */
package app.ui.listener;

import app.ui.dialog.TwoButtonDialog;
import app.util.PrefsUtils;
import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.mvvm.view.activity.SettingsActivity;

public class SettingsSignOutListener implements TwoButtonDialog.ButtonListener {
    public final SettingsActivity activity;

    public SettingsSignOutListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MobclickAgent.onProfileSignOff();
        PrefsUtils.clearUserData(activity.context);
        activity.removeAndFinish();
    }

    @Override
    public void onCancel() {
    }
}
