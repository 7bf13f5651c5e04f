/*
 * Closes the shared loading dialog each time the observed LiveData emits on the paper order
 * details screen; the emitted value, even null, is ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;

public final class OrderPaperDetailsLoadingObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsLoadingObserver(OrderPaperDetailsActivity orderPaperDetailsActivity) {
        this.activity = orderPaperDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismissLoading();
    }
}
