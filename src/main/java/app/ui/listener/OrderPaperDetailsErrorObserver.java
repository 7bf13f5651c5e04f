package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.ToastUtils;
import b.o.p;

public final class OrderPaperDetailsErrorObserver implements p {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsErrorObserver(OrderPaperDetailsActivity orderPaperDetailsActivity) {
        this.activity = orderPaperDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null ErrorBean. Its message is shown as it comes.
        ToastUtils.showToast(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
