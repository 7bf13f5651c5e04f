package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

/**
 * Only closes the loading dialog. The emitted value is ignored.
 */
public final class OrderEleDetailsDismissObserver implements b.o.p {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsDismissObserver(OrderEleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
