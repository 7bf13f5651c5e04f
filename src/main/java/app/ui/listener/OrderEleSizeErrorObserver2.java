/*
 * Observer for error values on the electronic-size order screen; each value is cast to ErrorBean
 * and its message is shown as an error toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.util.ToastUtils;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class OrderEleSizeErrorObserver2 implements Observer {
    public final OrderEleSizeActivity activity;

    public OrderEleSizeErrorObserver2(OrderEleSizeActivity orderEleSizeActivity) {
        this.activity = orderEleSizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderEleSizeActivity orderEleSizeActivity = this.activity;
        // The null check comes before the cast, so a missing activity fails first.
        Objects.requireNonNull(orderEleSizeActivity);
        ToastUtils.showErrorToast(orderEleSizeActivity, ((ErrorBean) obj).getErrorMsg());
    }
}
