/*
 * RxJava error consumer: on a Throwable it closes the loading dialog and prints the stack trace,
 * checking only that the fragment reference is not null.
 */
package app.home.callbacks;

import java.util.Objects;

import app.util.LoadingDialogUtils;

import io.reactivex.functions.Consumer;

public final class LoadingErrorConsumer implements Consumer {
    public final DefaultFragment viewModel;

    public LoadingErrorConsumer(DefaultFragment defaultFragment) {
        this.viewModel = defaultFragment;
    }

    @Override
    public final void accept(Object obj) {
        DefaultFragment defaultFragment = this.viewModel;
        Throwable th = (Throwable) obj;
        // A null fragment makes this throw before the dialog is dismissed.
        Objects.requireNonNull(defaultFragment);
        LoadingDialogUtils.dismiss();
        th.printStackTrace();
    }
}
