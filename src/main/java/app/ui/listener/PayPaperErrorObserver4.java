/*
 * Shows the errorMsg of each observed error bean as a toast on the paper payment activity, with no
 * other effect.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperErrorObserver4 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperErrorObserver4(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorBean bean = (ErrorBean) value;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
