/*
 * Shows the error message of each ErrorBean emitted to OrderEleBgActivity as a toast, with that
 * activity as the toast's context.
 */
package app.ui.listener;

import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import androidx.lifecycle.Observer;

public final class OrderEleBgErrorObserver implements Observer {
    public final OrderEleBgActivity activity;

    @Override
    public final void onChanged(Object object) {
        ErrorBean bean = (ErrorBean) object;
        // Nothing else is done, so the user stays on the current step.
        ToastUtils.show(activity, bean.getErrorMsg());
    }

    public OrderEleBgErrorObserver(OrderEleBgActivity activity) {
        this.activity = activity;
    }
}
