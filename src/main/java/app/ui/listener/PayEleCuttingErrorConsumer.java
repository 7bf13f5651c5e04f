/*
 * RxJava error callback for the cutting payment screen that closes the loading dialog and prints
 * the Throwable's stack trace without showing any message.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import io.reactivex.functions.Consumer;

public final class PayEleCuttingErrorConsumer implements Consumer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingErrorConsumer(PayEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        LoadingDialogUtils.dismiss();
        throwable.printStackTrace();
    }
}
