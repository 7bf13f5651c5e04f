/*
 * Dismisses the loading dialog on each change of the observed value, whatever that value is.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.util.LoadingDialogUtils;

public final class OrderEleCuttingObserver3 implements Observer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingObserver3(OrderEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
