/*
 * Error handler for an Rx subscription on OrderEleCuttingActivity: it closes the loading dialog
 * and prints the throwable's stack trace, with no message shown to the user.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

// 出现异常时的处理者
public final class OrderEleCuttingErrorConsumer implements io.reactivex.functions.Consumer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingErrorConsumer(OrderEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object it) {
        Throwable e = (Throwable) it;
        LoadingDialogUtils.dismissLoading();
        e.printStackTrace();
    }
}
