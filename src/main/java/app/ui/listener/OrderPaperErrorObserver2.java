/*
 * LiveData observer for the paper order details screen. For each ErrorBean it first dismisses the
 * loading dialog and then shows the bean's error message as a toast, so the wait indicator always
 * ends on an error.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

/**
 * 错误报出
 */
public final class OrderPaperErrorObserver2 implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperErrorObserver2(OrderPaperDetailsActivity orderPaperDetailsActivity){
        super();
        this.activity = orderPaperDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorBean bean = (ErrorBean) obj;
        LoadingDialogUtils.dismiss();
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
