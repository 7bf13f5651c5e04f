/*
 * Handles an error on the paper order details screen: it casts the value to ErrorBean, closes the
 * shared loading dialog, then shows the error message as a toast on the activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class OrderPaperDetailsErrorObserver2 implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsErrorObserver2(OrderPaperDetailsActivity orderPaperDetailsActivity) {
        this.activity = orderPaperDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderPaperDetailsActivity orderPaperDetailsActivity = this.activity;
        // Any value other than an ErrorBean fails this cast with ClassCastException.
        ErrorBean errorBean = (ErrorBean) obj;
        LoadingDialogUtils.dismissLoading();
        ToastUtils.show(orderPaperDetailsActivity, errorBean.getErrorMsg());
    }
}
