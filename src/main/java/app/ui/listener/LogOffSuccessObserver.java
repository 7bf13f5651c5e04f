/*
 * After a successful log-off, shows a fixed confirmation string, wipes stored user data and the
 * cached background colours, then closes the page.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.view.activity.LogOffActivity;

import app.util.PrefsUtils;
import app.util.ToastUtils;
import androidx.lifecycle.Observer;
import app.util2.BackgroundColorRepository;

public final class LogOffSuccessObserver implements Observer {
    public final LogOffActivity activity;

    @Override
    public final void onChanged(Object object) {
        ToastUtils.show(activity, activity.getResources().getString(2131689500));
        PrefsUtils.clearUserData(activity.context);
        BackgroundColorRepository.clearCaches(BaseApplication.appContext);
        // Finishing comes last, so the toast and both clean-ups run while the activity and its
        // context are still live.
        activity.finishPage();
    }

    public LogOffSuccessObserver(LogOffActivity activity) {
        this.activity = activity;
    }
}
