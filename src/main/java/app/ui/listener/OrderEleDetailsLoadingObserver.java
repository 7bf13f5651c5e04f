/*
 * Hides the loading dialog each time the observed value changes on OrderEleDetailsActivity; the
 * value itself is ignored.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class OrderEleDetailsLoadingObserver implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsLoadingObserver(OrderEleDetailsActivity orderEleDetailsActivity) {
        this.activity = orderEleDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.hideLoadingDialog();
    }
}
