/*
 * On an ErrorBean, dismisses the loading dialog on PayEleBgActivity and shows the bean's message
 * as an error toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class PayEleBgErrorObserver2 implements Observer {
    public final PayEleBgActivity activity;

    @Override
    public final void onChanged(Object o) {
        ErrorBean errorBean = (ErrorBean) o;
        // The dialog is dismissed before the toast, so a failed request leaves no loading dialog
        // open.
        LoadingDialogUtils.dismiss();
        ToastUtils.showErrorToast(this.activity, errorBean.getErrorMsg());
    }

    public PayEleBgErrorObserver2(PayEleBgActivity activity) {
        this.activity = activity;
    }
}
