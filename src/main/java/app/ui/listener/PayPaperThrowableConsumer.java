/*
 * RxJava error consumer for the PayPaperActivity screen that dismisses the loading dialog and
 * prints the stack trace.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.LoadingDialogUtils;

public final class PayPaperThrowableConsumer implements Consumer {
    public final PayPaperActivity activity;

    public PayPaperThrowableConsumer(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        // Dismissing first keeps the dialog from staying on screen after the failed work.
        LoadingDialogUtils.dismiss();
        e.printStackTrace();
    }
}
