/*
 * Receives the version check result, stores it on the main activity and picks the update dialog
 * mode from the update type.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.CheckVersionResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

/**
 * 检查更新返回结果
 */
public final class MainVersionObserver implements Observer {
    public final MainActivity activity;

    public MainVersionObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        CheckVersionResponse response = (CheckVersionResponse) obj;
        activity.checkVersionResponse = response;
        // Types 1 and 3 both call showUpdateDialog(false), and type 2 calls it with true. Any
        // other value, including null, shows no dialog, but the response is still stored above.
        if ("1".equals(response.getUptype())) {
            activity.showUpdateDialog(false);
        } else if ("2".equals(response.getUptype())) {
            activity.showUpdateDialog(true);
        } else if ("3".equals(response.getUptype())) {
            activity.showUpdateDialog(false);
        }
    }
}
