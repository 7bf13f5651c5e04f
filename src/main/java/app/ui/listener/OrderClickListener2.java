/*
 * Sends the order screen back via goBack() when the bound view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderActivity;

public final class OrderClickListener2 implements View.OnClickListener {
    public final OrderActivity activity;

    public OrderClickListener2(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderActivity orderActivity = activity;
        orderActivity.goBack();
    }
}
