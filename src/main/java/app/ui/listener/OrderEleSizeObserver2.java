/*
 * Observer for OrderEleSizeActivity that dismisses the shared loading dialog on every emission,
 * whatever the Boolean it carries.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class OrderEleSizeObserver2 implements Observer {
    public final OrderEleSizeActivity activity;

    public OrderEleSizeObserver2(OrderEleSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        Boolean saved = (Boolean) object;
        LoadingDialogUtils.dismissLoading();
    }
}
