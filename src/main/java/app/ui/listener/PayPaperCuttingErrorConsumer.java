/*
 * RxJava error consumer for the PayPaperCuttingActivity screen. It dismisses the loading dialog so
 * it does not stay up after a failure, then prints the stack trace.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.LoadingDialogUtils;

public final class PayPaperCuttingErrorConsumer implements io.reactivex.functions.Consumer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingErrorConsumer(PayPaperCuttingActivity payPaperCuttingActivity) {
        this.activity = payPaperCuttingActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The value is cast to Throwable, since RxJava passes errors to this consumer as Object.
        Throwable e = (Throwable) obj;
        LoadingDialogUtils.dismiss();
        e.printStackTrace();
    }
}
