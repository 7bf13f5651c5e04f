/*
 * Shows an error toast on PayPaperCuttingActivity whenever the observed value changes, using the
 * message from the emitted ErrorBean.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.ToastUtils;

public final class PayPaperCuttingErrorObserver implements androidx.lifecycle.Observer {
    public final PayPaperCuttingActivity activity;

    @Override
    public final void onChanged(Object o) {
        // Emitted values must be ErrorBean instances; a null value fails when getErrorMsg is
        // called.
        ErrorBean errorBean = (ErrorBean) o;
                ToastUtils.showErrorToast(this.activity, errorBean.getErrorMsg());
    }

    public PayPaperCuttingErrorObserver(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }
}
