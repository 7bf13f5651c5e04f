/*
 * RxJava error consumer on the paper pay screen: it closes the loading dialog, prints the
 * throwable's stack trace and shows a fixed order-error toast rather than the throwable's own
 * message.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import java.util.Objects;

public final class PayPaperErrorConsumer implements Consumer {
    public final PayPaperActivity activity;

    public PayPaperErrorConsumer(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void accept(Object obj) {
        PayPaperActivity payPaperActivity = this.activity;
        // A value that is not a Throwable causes a ClassCastException.
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(payPaperActivity);
        LoadingDialogUtils.dismissLoading();
        th.printStackTrace();
        ToastUtils.showErrorToast(payPaperActivity, payPaperActivity.getResources()
                .getString(R.string.order_error));
    }
}
