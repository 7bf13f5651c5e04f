/*
 * LiveData observer for the paper order details screen that only dismisses the shared loading
 * dialog on each change; it does not read the value or the activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;

public final class OrderPaperLoadingObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperLoadingObserver(final OrderPaperDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
