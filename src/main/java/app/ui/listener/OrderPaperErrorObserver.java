/*
 * LiveData observer for the paper cutting order screen that casts each emitted value to an error
 * bean and shows its message as an error toast; other types fail the cast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.ToastUtils;

public final class OrderPaperErrorObserver implements androidx.lifecycle.Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperErrorObserver(final OrderPaperCuttingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final OrderPaperCuttingActivity activity = this.activity;
        ToastUtils.showErrorToast(activity, ((ErrorBean) obj).getErrorMsg());
    }
}
