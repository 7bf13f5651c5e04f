package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.LoadingDialogUtils;
import b.o.p;

public final class OrderPaperCuttingLoadingObserver implements p {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingLoadingObserver(OrderPaperCuttingActivity orderPaperCuttingActivity) {
        this.activity = orderPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.hideLoadingDialog();
    }
}
