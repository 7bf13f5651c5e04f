/*
 * Observer for error values on the paper order details screen: it closes the shared loading
 * dialog, then shows the ErrorBean message as an error toast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import java.util.Objects;

public final class OrderPaperErrorObserver3 implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperErrorObserver3(OrderPaperDetailsActivity orderPaperDetailsActivity) {
        this.activity = orderPaperDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderPaperDetailsActivity orderPaperDetailsActivity = this.activity;
        Objects.requireNonNull(orderPaperDetailsActivity);
        // The dialog is dismissed before the toast, so no loading dialog stays up after an error.
        LoadingDialogUtils.dismissLoading();
        ToastUtils.showErrorToast(orderPaperDetailsActivity,
                ((ErrorBean) obj).getErrorMsg());
    }
}
