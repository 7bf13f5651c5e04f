/*
 * Error handler for the paper-order stream. It closes the loading dialog, prints the Throwable's
 * stack trace and shows a save-failed toast. The incoming object must be a Throwable.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;
import androidx.appcompat.app.AppCompatActivity;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class OrderPaperDetailsErrorConsumer implements Consumer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsErrorConsumer(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        AppCompatActivity appCompatActivity = activity;
        Throwable th = (Throwable) o;
        // The dialog is dismissed first, so a failure never leaves it spinning.
        LoadingDialogUtils.dismiss();
        th.printStackTrace();
        ToastUtils.showErrorToast(appCompatActivity, appCompatActivity.getResources().getString(R.string.save_failed));
    }
}
