/*
 * Shows each ErrorBean observed on PayPaperActivity as a toast carrying its error message.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.ToastUtils;

// 错误展示器
public final class PayPaperErrorObserver8 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperErrorObserver8(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // A value of any other type makes this cast throw.
        ErrorBean bean = (ErrorBean) it;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
