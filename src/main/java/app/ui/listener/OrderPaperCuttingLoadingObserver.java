/*
 * Hides the loading dialog each time the observed value changes on OrderPaperCuttingActivity; the
 * value itself is ignored and nothing else changes.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class OrderPaperCuttingLoadingObserver implements Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingLoadingObserver(OrderPaperCuttingActivity orderPaperCuttingActivity) {
        this.activity = orderPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.hideLoadingDialog();
    }
}
