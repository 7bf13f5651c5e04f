/*
 * Closes the loading dialog when a Boolean result arrives for this order screen; whether it is
 * true or false makes no difference.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.util.LoadingDialogUtils;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class OrderEleBgObserver3 implements Observer {
    public final OrderEleBgActivity activity;

    @Override
    public final void onChanged(Object o) {
        OrderEleBgActivity orderEleBgActivity = this.activity;
        Boolean bool = (Boolean) o;
        Objects.requireNonNull(orderEleBgActivity);
        // The dismiss is unconditional, including for a null value, since the Boolean is only
        // cast.
        LoadingDialogUtils.dismiss();
    }

    public OrderEleBgObserver3(OrderEleBgActivity orderEleBgActivity) {
        this.activity = orderEleBgActivity;
    }
}
