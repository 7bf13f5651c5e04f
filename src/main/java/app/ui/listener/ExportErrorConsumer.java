/*
 * RxJava error consumer for the export screen. It closes the loading dialog, prints the
 * throwable's stack trace and shows an error toast whose text comes from a resource.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import io.reactivex.functions.Consumer;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class ExportErrorConsumer implements Consumer {
    public final ExportActivity activity;

    public ExportErrorConsumer(final ExportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void accept(final Object obj) {
        final ExportActivity activity = this.activity;
        LoadingDialogUtils.dismiss();
        ((Throwable) obj).printStackTrace();
        ToastUtils.showErrorToast(activity, activity.getResources().getString(2131690098));
    }
}
