/*
 * Shows an error toast on OrderEleCuttingActivity whenever the observed value changes, using the
 * message from the emitted ErrorBean.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.util.ToastUtils;

public final class OrderEleCuttingErrorObserver2 implements androidx.lifecycle.Observer {
    public final OrderEleCuttingActivity activity;

    @Override
    public final void onChanged(Object o) {
        // Emitted values must be ErrorBean instances; a null value fails when getErrorMsg is
        // called.
        ErrorBean errorBean = (ErrorBean) o;
                ToastUtils.showErrorToast(this.activity, errorBean.getErrorMsg());
    }

    public OrderEleCuttingErrorObserver2(OrderEleCuttingActivity activity) {
        this.activity = activity;
    }
}
