/*
 * Handles a failed export stream: it closes the loading dialog, prints the stack trace and shows
 * the save-failed toast. The event object is cast to Throwable, so any other type fails with a
 * ClassCastException.
 */
package app.ui.listener;

import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.functions.Consumer;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class ExportErrorConsumer3 implements Consumer {
    public final ExportActivity activity;

    public ExportErrorConsumer3(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        AppCompatActivity appCompatActivity = activity;
        Throwable th = (Throwable) o;
        // The dialog is dismissed first so it does not stay on screen after the failure.
        LoadingDialogUtils.dismiss();
        th.printStackTrace();
        ToastUtils.showErrorToast(appCompatActivity, appCompatActivity.getResources().getString(R.string.save_failed));
    }
}
