package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;

public final class OrderPaperDetailsLoadingObserver implements b.o.p {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsLoadingObserver(OrderPaperDetailsActivity orderPaperDetailsActivity) {
        this.activity = orderPaperDetailsActivity;
    }

    /**
     * Any emitted value closes the shared loading dialog. The value itself is never read.
     */
    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismissLoading();
    }
}
