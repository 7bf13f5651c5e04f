/*
 * LiveData observer for the paper payment screen. It first closes the loading dialog and then
 * shows the emitted error bean's message as an error toast, so the dialog is gone before the toast
 * appears.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class PayPaperErrorObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperErrorObserver(final PayPaperActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final PayPaperActivity activity = this.activity;
        LoadingDialogUtils.dismiss();
        ToastUtils.showErrorToast(activity, ((ErrorBean) obj).getErrorMsg());
    }
}
