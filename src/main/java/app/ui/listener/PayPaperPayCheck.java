/*
 * Checks the activity's outputPath before uploading. A non-empty path to an existing file goes to
 * orderViewModel.uploadPicUrl. Otherwise the loading dialog is dismissed and a fixed error string
 * is toasted. The consumed value is ignored.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class PayPaperPayCheck implements Consumer {
    public final PayPaperActivity activity;

    @Override
    public final void accept(Object obj) {
        if (!TextUtils.isEmpty(activity.outputPath) && FileUtils.fileExists(activity.outputPath)) {
            String path = activity.outputPath;
            activity.orderViewModel.uploadPicUrl(activity, path);
        } else {
            LoadingDialogUtils.dismiss();
            ToastUtils.show(activity, activity.getResources().getString(2131690096));
        }
    }

    public PayPaperPayCheck(PayPaperActivity activity) {
        this.activity = activity;
    }
}
