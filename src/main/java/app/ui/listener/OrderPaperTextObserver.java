package app.ui.listener;

import app.databinding.OrderPaperDetailsBinding;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import b.o.p;

/**
 * Ignores the emitted value and shows activity.statusText, which must already be set when the
 * change fires.
 */
public final class OrderPaperTextObserver implements p {
    public final OrderPaperDetailsActivity activity;

    @Override
    public final void onChanged(Object object) {
        ((OrderPaperDetailsBinding) activity.binding).tvStatus.setText(activity.statusText);
    }

    public OrderPaperTextObserver(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }
}
