/*
 * Runnable on the splash screen that shows an error toast when no network is available, then opens
 * the main screen and finishes the splash in either case.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

import app.util.ToastUtils;
import app.util2.BackgroundColorRepository;

import java.util.Objects;

public final class SplashNavigateTask implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Objects.requireNonNull(splashActivity);
        // The network check only adds the toast; navigation still goes ahead when offline.
        if (!BackgroundColorRepository.isNetworkAvailable(splashActivity)) {
            ToastUtils.showErrorToast(splashActivity,
                    splashActivity.getResources().getString(
                            R.string.network_error));
        }
        // The main screen is started before the splash is removed and finished, so the app keeps
        // an activity to show.
        splashActivity.openActivity(MainActivity.class);
        splashActivity.removeAndFinish();
    }
}
