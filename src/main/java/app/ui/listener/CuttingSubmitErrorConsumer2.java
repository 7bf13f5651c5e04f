/*
 * RxJava error handler for the cutting submit screen. It closes the loading dialog and prints the
 * stack trace, with no message shown to the user.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import io.reactivex.functions.Consumer;

import app.util.LoadingDialogUtils;

public final class CuttingSubmitErrorConsumer2 implements Consumer {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitErrorConsumer2(CuttingSubmitActivity cuttingSubmitActivity) {
        this.activity = cuttingSubmitActivity;
    }

    @Override
    public final void accept(Object obj) {
        LoadingDialogUtils.dismiss();
        ((Throwable) obj).printStackTrace();
    }
}
