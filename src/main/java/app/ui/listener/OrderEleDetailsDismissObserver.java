/*
 * Dismisses the shared loading dialog on every change of the observed value on the order details
 * screen. The value is not read.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

public final class OrderEleDetailsDismissObserver implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsDismissObserver(OrderEleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
