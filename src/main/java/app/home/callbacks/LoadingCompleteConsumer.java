/*
 * RxJava success consumer that closes the loading dialog and then asks the fragment to show its
 * cancel dialog; its Boolean argument matches what BitmapSaveEmitter emits.
 */
package app.home.callbacks;

import java.util.Objects;

import app.util.LoadingDialogUtils;

import io.reactivex.functions.Consumer;

public final class LoadingCompleteConsumer implements Consumer {
    public final DefaultFragment viewModel;

    /**
     * 当加载完成时触发的回调函数
     *
     * @param obj 参数对象
     */
    @Override
    public final void accept(Object obj) {
        DefaultFragment defaultFragment = this.viewModel;
        Boolean bool = (Boolean) obj;
        // A null fragment throws here, before either dialog changes.
        Objects.requireNonNull(defaultFragment);
        // Dismissing first keeps the loading dialog from staying on top of the cancel dialog.
        LoadingDialogUtils.dismiss();
        defaultFragment.showCancelDialog();
    }

    public LoadingCompleteConsumer(DefaultFragment defaultFragment) {
        this.viewModel = defaultFragment;
    }
}
