package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.ToastUtils;
import b.o.p;

public final class PayPaperErrorObserver5 implements p {
    public final PayPaperActivity activity;

    public PayPaperErrorObserver5(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.showToast(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
