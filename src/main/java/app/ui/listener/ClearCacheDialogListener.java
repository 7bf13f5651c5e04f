/*
 * Runs when the user confirms the clear-cache dialog on the settings screen. It clears caches
 * through BackgroundColorRepository, queues a SettingsCacheCleaner on the activity's single-thread
 * executor, then shows a toast; cancelling does nothing.
 */
package app.ui.listener;

import androidx.appcompat.app.AppCompatActivity;

import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.view.activity.SettingsActivity;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.dialog.TwoButtonDialog;
import app.util.ToastUtils;
import app.util2.BackgroundColorRepository;

public class ClearCacheDialogListener implements TwoButtonDialog.ButtonListener {
    public final SettingsActivity activity;

    public ClearCacheDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override // app.ui.dialog.TwoButtonDialog.ButtonListener
    public void onConfirm() {
        BackgroundColorRepository.clearCaches(BaseApplication.appContext);
        SettingsActivity activity = this.activity;
        ExecutorService executorService = activity.executor;
        // A null or shut-down executor is replaced, so repeated confirms reuse one worker thread
        // while it stays alive.
        if (executorService == null || executorService.isShutdown()) {
            activity.executor = Executors.newSingleThreadExecutor();
        }
        // The Thread only serves as a Runnable: the executor calls its run() on its own worker and
        // never starts the Thread.
        activity.executor.execute(new Thread(new SettingsCacheCleaner(activity)));
        AppCompatActivity activity2 = this.activity;
        String string = activity2.getResources().getString(2131689609);
        Objects.requireNonNull(activity2);
        ToastUtils.showErrorToast(activity2, string);
    }

    @Override // app.ui.dialog.TwoButtonDialog.ButtonListener
    public void onCancel() {
    }
}
