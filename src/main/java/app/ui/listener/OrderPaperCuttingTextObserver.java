/*
 * LiveData observer that, on any Boolean change, copies the activity's contactAddress into the
 * addressText view of the paper-cutting order binding; whether the Boolean is true or false makes
 * no difference.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.databinding.OrderPaperCuttingBinding;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

/**
 * 监听地址变化
 */
public final class OrderPaperCuttingTextObserver implements Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingTextObserver(OrderPaperCuttingActivity orderPaperCuttingActivity){
        super();
        this.activity = orderPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ((OrderPaperCuttingBinding) activity.binding).addressText.setText(activity.contactAddress);
    }
}
