/*
 * Observer for the electronic-background order screen. Each emitted value, whatever its content,
 * makes the activity reload order details and refresh upload visibility. It then posts an
 * UpdateOrderEleEvent carrying true on the default EventBus.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;

public final class OrderEleBgObserver2 implements Observer {
    public final OrderEleBgActivity activity;

    public OrderEleBgObserver2(OrderEleBgActivity orderEleBgActivity) {
        this.activity = orderEleBgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderEleBgActivity orderEleBgActivity = this.activity;
        orderEleBgActivity.loadOrderDetails();
        orderEleBgActivity.updateUploadVisibility();
        EventBus.getDefault().post(new UpdateOrderEleEvent(true));
    }
}
