/*
 * Closes the shared loading dialog each time the observed LiveData emits on the electronic order
 * details screen; the emitted value, even null, is ignored.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;
import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;

public final class OrderEleDetailsLoadingObserver2 implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsLoadingObserver2(OrderEleDetailsActivity orderEleDetailsActivity) {
        this.activity = orderEleDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismissLoading();
    }
}
