/*
 * Success callback of an RxJava stream. When originalPath is non-empty and the file exists, the
 * path goes to the export view model for upload. Otherwise the loading dialog closes and a string
 * resource is shown as a toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import io.reactivex.functions.Consumer;

public final class ExportSuccessConsumer implements Consumer {
    public final ExportActivity activity;

    public ExportSuccessConsumer(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        if (!TextUtils.isEmpty(activity.originalPath) && FileUtils.fileExists(activity.originalPath)) {
            String path = activity.originalPath;
            activity.exportViewModel.uploadPicUrl(activity, path);
        } else {
            LoadingDialogUtils.dismiss();
            ToastUtils.show(activity, activity.getResources().getString(2131690096));
        }
    }
}
