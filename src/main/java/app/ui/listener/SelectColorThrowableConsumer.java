/*
 * RxJava error consumer for the SelectColorActivity screen that dismisses the loading dialog and
 * prints the stack trace of the failure.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.SelectColorActivity;

import app.util.LoadingDialogUtils;
import io.reactivex.functions.Consumer;

public final class SelectColorThrowableConsumer implements Consumer {
    public final SelectColorActivity activity;

    public SelectColorThrowableConsumer(SelectColorActivity selectColorActivity) {
        this.activity = selectColorActivity;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        // The dialog is dismissed first, so it does not stay up once the save work has failed.
        LoadingDialogUtils.dismiss();
        e.printStackTrace();
    }
}
