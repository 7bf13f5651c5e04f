/*
 * RxJava error consumer for the paper-cutting order screen that dismisses the loading dialog and
 * prints the stack trace; unlike the toast handlers here, it shows the user nothing.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

/**
 * 报错处理
 */
public final class OrderPaperErrorConsumer implements io.reactivex.functions.Consumer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperErrorConsumer(OrderPaperCuttingActivity orderPaperCuttingActivity){
        super();
        this.activity = orderPaperCuttingActivity;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        LoadingDialogUtils.dismiss();
        e.printStackTrace();
    }
}
