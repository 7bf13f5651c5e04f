/*
 * Error handler for an Rx subscription on PayEleBgActivity: it dismisses the loading dialog and
 * prints the stack trace.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;
import io.reactivex.functions.Consumer;

// 出现异常时的处理者
public final class PayEleBgErrorConsumer implements Consumer {
    public final PayEleBgActivity activity;

    public PayEleBgErrorConsumer(PayEleBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object it) {
        Throwable e = (Throwable) it;
        LoadingDialogUtils.dismissLoading();
        e.printStackTrace();
    }
}
