/*
 * Dismisses the loading dialog whenever a value is emitted, whatever the Boolean is.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.LoadingDialogUtils;

public final class OrderPaperCuttingObserver2 implements Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingObserver2(OrderPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderPaperCuttingActivity activity = this.activity;
        // The value is cast but never read, so true and false are handled the same way.
        Boolean user = (Boolean) o;
        LoadingDialogUtils.dismiss();
    }
}
