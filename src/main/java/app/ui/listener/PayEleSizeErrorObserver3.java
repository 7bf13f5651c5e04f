/*
 * Shows an error toast on PayEleSizeActivity whenever the observed value changes, using the
 * message from the emitted ErrorBean.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class PayEleSizeErrorObserver3 implements Observer {
    public final PayEleSizeActivity activity;

    @Override
    public final void onChanged(Object o) {
        // Emitted values must be ErrorBean instances; a null value fails when getErrorMsg is
        // called.
        ErrorBean errorBean = (ErrorBean) o;
                ToastUtils.showErrorToast(this.activity, errorBean.getErrorMsg());
    }

    public PayEleSizeErrorObserver3(PayEleSizeActivity activity) {
        this.activity = activity;
    }
}
