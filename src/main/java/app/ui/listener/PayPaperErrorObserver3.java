/*
 * On an ErrorBean, dismisses the loading dialog on PayPaperActivity and shows the bean's message
 * as an error toast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class PayPaperErrorObserver3 implements Observer {
    public final PayPaperActivity activity;

    @Override
    public final void onChanged(Object o) {
        ErrorBean errorBean = (ErrorBean) o;
        // The dialog is dismissed before the toast, so a failed request leaves no loading dialog
        // open.
        LoadingDialogUtils.dismiss();
        ToastUtils.showErrorToast(this.activity, errorBean.getErrorMsg());
    }

    public PayPaperErrorObserver3(PayPaperActivity activity) {
        this.activity = activity;
    }
}
