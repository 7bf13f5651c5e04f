/*
 * RxJava error callback for the export screen. It closes the loading dialog, prints the
 * throwable's stack trace and shows a fixed error toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import io.reactivex.functions.Consumer;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class ExportErrorConsumer4 implements Consumer {
    public final ExportActivity activity;

    public ExportErrorConsumer4(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    @Override
    public final void accept(Object obj) {
        LoadingDialogUtils.dismiss();
        ((Throwable) obj).printStackTrace();
        // The toast text comes from a string resource, not from the throwable's message.
        ToastUtils.showErrorToast(this.activity, this.activity.getResources().getString(2131690094));
    }
}
