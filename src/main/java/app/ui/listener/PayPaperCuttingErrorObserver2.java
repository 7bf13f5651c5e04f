/*
 * Toasts the message of every ErrorBean emitted to PayPaperCuttingActivity, with that activity as
 * the toast's context.
 */
package app.ui.listener;

import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import androidx.lifecycle.Observer;

public final class PayPaperCuttingErrorObserver2 implements Observer {
    public final PayPaperCuttingActivity activity;

    @Override
    public final void onChanged(Object object) {
        ErrorBean bean = (ErrorBean) object;
        // The screen and its data stay as they are, so only the message tells the user what
        // failed.
        ToastUtils.show(activity, bean.getErrorMsg());
    }

    public PayPaperCuttingErrorObserver2(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }
}
