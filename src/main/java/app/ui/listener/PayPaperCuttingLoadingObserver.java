/*
 * Dismisses the loading dialog on the paid paper cutting screen whenever the observed Boolean
 * changes. True and false are handled alike, and no other state is touched.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.LoadingDialogUtils;

public final class PayPaperCuttingLoadingObserver implements Observer {

    private final PayPaperCuttingActivity activity;
    public @Override void onChanged(Object obj) {
        PayPaperCuttingActivity cuttingActivity = this.activity;
        Boolean loaded = (Boolean) obj;

        LoadingDialogUtils.dismiss();
    }

    public PayPaperCuttingLoadingObserver(PayPaperCuttingActivity cuttingActivity) {
        this.activity = cuttingActivity;
    }
}
