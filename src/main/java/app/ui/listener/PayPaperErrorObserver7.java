/*
 * Reacts to an error on the paper payment screen by closing the loading dialog and showing the
 * ErrorBean's message as an error toast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.Objects;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class PayPaperErrorObserver7 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperErrorObserver7(PayPaperActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            PayPaperActivity activity = this.activity;
            ErrorBean errorBean = (ErrorBean) o;
            Objects.requireNonNull(activity);
            // Dismissing first keeps a failed payment from leaving the loading dialog open.
            LoadingDialogUtils.dismiss();
            ToastUtils.showErrorToast(activity, errorBean.getErrorMsg());
        }
    }
