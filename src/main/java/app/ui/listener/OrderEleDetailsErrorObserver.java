/*
 * Shows each ErrorBean emitted to the electronic order details screen as an error toast with its
 * message. No loading dialog is touched, and the value must be an ErrorBean.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import app.util.ToastUtils;

public final class OrderEleDetailsErrorObserver implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsErrorObserver(OrderEleDetailsActivity orderEleDetailsActivity) {
        this.activity = orderEleDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.showErrorToast(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
