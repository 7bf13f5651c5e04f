/*
 * Observer attached to OrderPaperCuttingActivity. Each emitted Boolean, true or false, only closes
 * the loading dialog held by LoadingDialogUtils, and nothing is read from the activity.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class OrderPaperCuttingObserver implements Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingObserver(OrderPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        Boolean loading = (Boolean) object;
        LoadingDialogUtils.dismissLoading();
    }
}
