/*
 * Handles an error on the paper payment screen: the value is cast to ErrorBean, the shared loading
 * dialog is closed, and the error message is shown as a toast on the activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class PayPaperErrorObserver6 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperErrorObserver6(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayPaperActivity payPaperActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) obj;
        // Closing the dialog comes first, so the spinner is gone before the message appears.
        LoadingDialogUtils.dismissLoading();
        ToastUtils.show(payPaperActivity, errorBean.getErrorMsg());
    }
}
