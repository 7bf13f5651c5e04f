/*
 * Shows each observed ErrorBean's message as a toast on OrderPaperDetailsActivity; the value must
 * be an ErrorBean, or the cast throws.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.ToastUtils;

public final class OrderPaperDetailsErrorObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsErrorObserver(OrderPaperDetailsActivity orderPaperDetailsActivity) {
        this.activity = orderPaperDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.show(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
