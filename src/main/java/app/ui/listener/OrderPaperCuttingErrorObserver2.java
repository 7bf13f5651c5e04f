/*
 * Shows the ErrorBean's message as an error toast on the paper cutting order screen. It does not
 * touch the loading dialog, so any open dialog stays up.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import java.util.Objects;

import app.util.ToastUtils;

public final class OrderPaperCuttingErrorObserver2 implements androidx.lifecycle.Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingErrorObserver2(OrderPaperCuttingActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            OrderPaperCuttingActivity activity = this.activity;
            ErrorBean errorBean = (ErrorBean) o;
            Objects.requireNonNull(activity);
            ToastUtils.showErrorToast(activity, errorBean.getErrorMsg());
        }
    }
