package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;

/**
 * Closes the shared loading dialog. The delivered value is not read.
 */
public final class OrderPaperLoadingObserver implements b.o.p {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperLoadingObserver(final OrderPaperDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
