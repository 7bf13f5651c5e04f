/*
 * RxJava error consumer that closes the loading dialog and prints the received throwable's stack
 * trace, using the fragment only for a null check.
 */
package app.home.callbacks;

import java.util.Objects;

import app.util.LoadingDialogUtils;

import io.reactivex.functions.Consumer;

public final class LoadingAbortConsumer implements Consumer {

    public final DefaultFragment viewModel;

    public LoadingAbortConsumer(DefaultFragment defaultFragment) {
        this.viewModel = defaultFragment;
    }

    /**
     * 处理加载中断事件
     *
     * @param obj 异常对象
     */
    @Override
    public final void accept(Object obj) {
        DefaultFragment defaultFragment = this.viewModel;
        // The cast expects a Throwable, as an onError consumer receives.
        Throwable th = (Throwable) obj;
        // A null fragment throws here, before the dialog is dismissed.
        Objects.requireNonNull(defaultFragment);
        LoadingDialogUtils.dismiss();
        th.printStackTrace();
    }
}
