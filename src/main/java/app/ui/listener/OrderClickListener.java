/*
 * Click listener for OrderActivity that casts its binding to ActivityMainBinding and hides
 * contentLayout with View.GONE, which also gives up the layout space it held.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderActivity;
import app.databinding.ActivityMainBinding;

public final class OrderClickListener implements View.OnClickListener {
    public final OrderActivity activity;

    @Override
    public final void onClick(View view) {
        ((ActivityMainBinding) this.activity.binding).contentLayout.setVisibility(View.GONE);
    }

    public OrderClickListener(OrderActivity activity) {
        this.activity = activity;
    }
}
