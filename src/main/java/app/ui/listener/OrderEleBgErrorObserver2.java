package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.util.ToastUtils;

public final class OrderEleBgErrorObserver2 implements b.o.p {
    public final OrderEleBgActivity activity;

    public OrderEleBgErrorObserver2(OrderEleBgActivity orderEleBgActivity) {
        this.activity = orderEleBgActivity;
    }

    /**
     * Only toasts the ErrorBean message and leaves any loading dialog as it is. The value must be
     * non-null.
     */
    @Override
    public final void onChanged(Object obj) {
        OrderEleBgActivity orderEleBgActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) obj;
        ToastUtils.showToast(orderEleBgActivity, errorBean.getErrorMsg());
    }
}
