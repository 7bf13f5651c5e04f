/*
 * Shows the message of each ErrorBean emitted to PayPaperCuttingActivity as an error toast. It
 * neither dismisses a loading dialog nor changes any activity state.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class PaperCuttingErrorObserver implements Observer {
    public final PayPaperCuttingActivity activity;

    public PaperCuttingErrorObserver(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        ErrorBean error = (ErrorBean) object;
        ToastUtils.showErrorToast(activity, error.getErrorMsg());
    }
}
