package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import app.util.LoadingDialogUtils;
import b.o.p;

public final class OrderEleDetailsLoadingObserver implements p {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsLoadingObserver(OrderEleDetailsActivity orderEleDetailsActivity) {
        this.activity = orderEleDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.hideLoadingDialog();
    }
}
