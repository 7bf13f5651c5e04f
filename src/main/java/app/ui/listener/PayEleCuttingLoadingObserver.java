/*
 * Closes the loading dialog for the paid cutting screen whenever the observed Boolean changes.
 * True and false are treated the same, and no other activity state is touched.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import app.util.LoadingDialogUtils;

public final class PayEleCuttingLoadingObserver implements Observer {

    private final PayEleCuttingActivity activity;

    public @Override void onChanged(Object obj) {
        PayEleCuttingActivity cuttingActivity = this.activity;
        Boolean loaded = (Boolean) obj;

        LoadingDialogUtils.dismiss();
    }

    public PayEleCuttingLoadingObserver(PayEleCuttingActivity cuttingActivity) {
        this.activity = cuttingActivity;
    }
}
