/*
 * LiveData observer that shows the message of each ErrorBean posted to it as a toast on
 * OrderEleCuttingActivity; it neither dismisses a loading dialog nor changes any other state.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

/**
 * 错误提示
 */
public final class OrderEleCuttingErrorObserver implements Observer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingErrorObserver(OrderEleCuttingActivity orderEleCuttingActivity){
        super();
        this.activity = orderEleCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorBean bean = (ErrorBean) obj;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
