/*
 * Shows the message of each ErrorBean posted to the paper cutting pay screen as an error toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.ToastUtils;

import java.util.Objects;

//异常结果
public final class PayPaperCuttingErrorObserver3 implements androidx.lifecycle.Observer {
    public final PayPaperCuttingActivity activity;

    @Override
    public final void onChanged(Object o) {
        PayPaperCuttingActivity payPaperCuttingActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) o;
        Objects.requireNonNull(payPaperCuttingActivity);
        // The value is cast and dereferenced without a null check, so each posted ErrorBean must
        // be non-null.
        ToastUtils.showErrorToast(payPaperCuttingActivity, errorBean.getErrorMsg());
    }

    public PayPaperCuttingErrorObserver3(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }
}
