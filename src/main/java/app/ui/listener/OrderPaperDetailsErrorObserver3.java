/*
 * Shows each ErrorBean emitted on the order paper details screen as a toast of its error message.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

public final class OrderPaperDetailsErrorObserver3 implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsErrorObserver3(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ErrorBean bean = (ErrorBean) o;
        // The message is shown exactly as given, with no fallback text when it is empty.
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
