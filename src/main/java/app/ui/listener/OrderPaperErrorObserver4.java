/*
 * Handles an error on the paper details screen. It first closes the loading dialog, then shows the
 * ErrorBean's message as an error toast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class OrderPaperErrorObserver4 implements Observer {

    private final OrderPaperDetailsActivity activity;

    public @Override
    void onChanged(Object o) {
        OrderPaperDetailsActivity detailsActivity = this.activity;
        ErrorBean error = (ErrorBean) o;

        // Dismissing first means a failed request does not leave the loading dialog open behind
        // the toast.
        LoadingDialogUtils.dismiss();
        ToastUtils.showErrorToast(detailsActivity, error.getErrorMsg());
    }

    public OrderPaperErrorObserver4(OrderPaperDetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }
}
