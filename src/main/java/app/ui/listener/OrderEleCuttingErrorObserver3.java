/*
 * Observes error beans for the cutting order screen and shows each one's errorMsg as a toast on
 * that activity; nothing else changes.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

public final class OrderEleCuttingErrorObserver3 implements Observer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingErrorObserver3(OrderEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorBean bean = (ErrorBean) value;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
