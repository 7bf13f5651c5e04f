/*
 * Reports errors on PayEleBgActivity. Each emitted ErrorBean has its message passed straight to an
 * error toast, and no loading dialog or activity field is touched.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class PayEleBgErrorObserver implements Observer {
    public final PayEleBgActivity activity;

    public PayEleBgErrorObserver(PayEleBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        ErrorBean error = (ErrorBean) object;
        ToastUtils.showErrorToast(activity, error.getErrorMsg());
    }
}
