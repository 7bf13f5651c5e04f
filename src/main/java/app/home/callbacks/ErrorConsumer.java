package app.home.callbacks;

import app.util.LoadingDialogUtils;

/**
 * 结束加载动画
 */
public final class ErrorConsumer implements d.a.q.b_2 {

    public final OrderPaperFragment viewModel;

    public ErrorConsumer(OrderPaperFragment viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Hides the loading dialog, then prints the stack trace; the argument must be a Throwable.
     */
    @Override
    public final void a(Object o) {
        Throwable throwable = (Throwable) o;
        LoadingDialogUtils.dismiss();
        throwable.printStackTrace();
    }
}
