/*
 * Error consumer for an RxJava subscription that dismisses the loading dialog and prints the
 * received throwable, with the same steps as LoadingErrorConsumer and LoadingAbortConsumer.
 */
package app.home.callbacks;

import java.util.Objects;

import app.util.LoadingDialogUtils;

import io.reactivex.functions.Consumer;

public final class LoadingFailureConsumer implements Consumer {
    public final DefaultFragment viewModel;

    public LoadingFailureConsumer(DefaultFragment defaultFragment) {
        this.viewModel = defaultFragment;
    }

    @Override
    public final void accept(Object obj) {
        DefaultFragment defaultFragment = this.viewModel;
        // Passing anything other than a Throwable fails here with ClassCastException.
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(defaultFragment);
        LoadingDialogUtils.dismiss();
        th.printStackTrace();
    }
}
