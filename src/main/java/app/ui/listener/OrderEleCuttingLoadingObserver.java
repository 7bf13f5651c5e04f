/*
 * Closes the loading dialog for the cutting screen each time the observed Boolean is posted. True
 * and false lead to the same dismissal, and no other state on the activity changes.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.util.LoadingDialogUtils;

public final class OrderEleCuttingLoadingObserver implements Observer {

    private final OrderEleCuttingActivity activity;

    public @Override
    void onChanged(Object obj) {
        OrderEleCuttingActivity cuttingActivity = this.activity;
        Boolean loaded = (Boolean) obj;

        LoadingDialogUtils.dismiss();
    }

    public OrderEleCuttingLoadingObserver(OrderEleCuttingActivity cuttingActivity) {
        this.activity = cuttingActivity;
    }
}
