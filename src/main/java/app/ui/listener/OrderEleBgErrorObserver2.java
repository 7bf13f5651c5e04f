/*
 * Shows the message of an observed ErrorBean as a toast on the background order activity. No
 * loading dialog is dismissed here, and a value of another type fails the cast with
 * ClassCastException.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class OrderEleBgErrorObserver2 implements Observer {
    public final OrderEleBgActivity activity;

    public OrderEleBgErrorObserver2(OrderEleBgActivity orderEleBgActivity) {
        this.activity = orderEleBgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderEleBgActivity orderEleBgActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) obj;
        ToastUtils.show(orderEleBgActivity, errorBean.getErrorMsg());
    }
}
