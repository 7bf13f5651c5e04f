package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.util.ToastUtils;
import b.o.p;

public final class PayEleErrorObserver2 implements p {
    public final PayEleActivity activity;

    public PayEleErrorObserver2(PayEleActivity payEleActivity) {
        this.activity = payEleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null ErrorBean. Its message is shown unchanged.
        ToastUtils.showToast(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
