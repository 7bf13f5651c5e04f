/*
 * Shows the message carried by each ErrorBean emitted to this observer as an error toast over the
 * order activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.util.ToastUtils;

public final class ErrorMessageObserver implements Observer {
    public final OrderEleBgActivity activity;

    public ErrorMessageObserver(OrderEleBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderEleBgActivity activity = this.activity;
        ErrorBean t = (ErrorBean) o;
        // The message is passed through as it comes, so its text depends entirely on the
        // ErrorBean.
        ToastUtils.showErrorToast(activity, t.getErrorMsg());
    }
}
