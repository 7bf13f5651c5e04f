/*
 * Turns each ErrorBean emitted to the paper cutting order screen into an error toast of its
 * message. The loading dialog is left alone, and a value of another type fails the cast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.ToastUtils;

public final class OrderPaperCuttingErrorObserver implements Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingErrorObserver(OrderPaperCuttingActivity orderPaperCuttingActivity) {
        this.activity = orderPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.showErrorToast(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
