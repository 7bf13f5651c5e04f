/*
 * Error handler for an RxJava stream in OrdersFragment that closes the loading dialog and prints
 * the stack trace of the received error.
 */
package app.home.callbacks;

import app.util.LoadingDialogUtils;
import io.reactivex.functions.Consumer;

/**
 * 结束加载动画
 */
public final class ErrorConsumer implements Consumer {

    public final OrdersFragment viewModel;

    public ErrorConsumer(OrdersFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // The raw Consumer type delivers an Object, so it is cast to Throwable.
        Throwable throwable = (Throwable) o;
        LoadingDialogUtils.dismiss();
        throwable.printStackTrace();
    }
}
