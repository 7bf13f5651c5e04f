/*
 * Ends a failed request on PayEleSizeActivity. Each emitted ErrorBean first closes the shared
 * loading dialog, and then its message is shown as an error toast. This differs from the other
 * error observers, which only show the toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class PayEleSizeErrorObserver2 implements Observer {
    public final PayEleSizeActivity activity;

    public PayEleSizeErrorObserver2(PayEleSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        ErrorBean error = (ErrorBean) object;
        LoadingDialogUtils.dismissLoading();
        ToastUtils.showErrorToast(activity, error.getErrorMsg());
    }
}
