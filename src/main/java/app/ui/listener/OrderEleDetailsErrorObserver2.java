/*
 * Shows the ErrorBean's message as an error toast on the order details screen. Unlike
 * ExportErrorObserver3, it leaves the loading dialog as it is.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import java.util.Objects;

import app.util.ToastUtils;

public final class OrderEleDetailsErrorObserver2 implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsErrorObserver2(OrderEleDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            OrderEleDetailsActivity activity = this.activity;
            ErrorBean errorBean = (ErrorBean) o;
            Objects.requireNonNull(activity);
            ToastUtils.showErrorToast(activity, errorBean.getErrorMsg());
        }
    }
