/*
 * Runs after the paper-order image has been prepared, and uploads the file if it is there. There
 * are three outcomes. An empty path or a missing file each close the loading dialog and show
 * save-failed. An existing file is passed to the payment view model's uploadPicUrl.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class OrderPaperDetailsConsumer implements Consumer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsConsumer(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        OrderPaperDetailsActivity orderPaperDetailsActivity = activity;
        // An empty originalFile goes straight to the failure toast at the bottom.
        if (!TextUtils.isEmpty(orderPaperDetailsActivity.originalFile)) {
            if (!FileUtils.fileExists(orderPaperDetailsActivity.originalFile)) {
                // The loading dialog is closed only on the failure paths. On upload it stays open.
                LoadingDialogUtils.dismiss();
                ToastUtils.showErrorToast(orderPaperDetailsActivity, orderPaperDetailsActivity.getResources().getString(R.string.save_failed));
                return;
            }
            String path = orderPaperDetailsActivity.originalFile;
            orderPaperDetailsActivity.paymentViewModel.uploadPicUrl(orderPaperDetailsActivity, path);
            return;
        }
        LoadingDialogUtils.dismiss();
        ToastUtils.showErrorToast(orderPaperDetailsActivity, orderPaperDetailsActivity.getResources().getString(R.string.save_failed));
    }
}
