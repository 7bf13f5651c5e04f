/*
 * Whenever the observed LiveData emits, copies the activity's statusText into the addressText
 * view. The emitted value is ignored, so statusText must already hold the new text.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.databinding.OrderPaperDetailsBinding;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;


public final class OrderPaperTextObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    @Override
    public final void onChanged(Object object) {
        ((OrderPaperDetailsBinding) activity.binding).addressText.setText(activity.statusText);
    }

    public OrderPaperTextObserver(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }
}
