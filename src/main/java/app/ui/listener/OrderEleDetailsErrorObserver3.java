/*
 * Shows each ErrorBean observed on OrderEleDetailsActivity as a toast of its error message.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import app.util.ToastUtils;

// 错误展示器
public final class OrderEleDetailsErrorObserver3 implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsErrorObserver3(OrderEleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // A value of any other type makes this cast throw before the toast is shown.
        ErrorBean bean = (ErrorBean) it;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
