/*
 * RxJava consumer on the paper cutting pay screen that, for any value received, closes the loading
 * dialog and opens a confirm dialog with tip text. The dialog cannot be cancelled, and its confirm
 * is handled by a PayPaperCuttingDialogListener bound to the same activity.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialogUtils;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class PayPaperCuttingDialogConsumer implements Consumer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingDialogConsumer(PayPaperCuttingActivity payPaperCuttingActivity) {
        this.activity = payPaperCuttingActivity;
    }

    @Override
    public final void accept(Object obj) {
        PayPaperCuttingActivity payPaperCuttingActivity = this.activity;
        Objects.requireNonNull(payPaperCuttingActivity);
        LoadingDialogUtils.dismissLoading();
        ConfirmDialog confirmDialog = new ConfirmDialog(payPaperCuttingActivity.context);
        confirmDialog.titleText = payPaperCuttingActivity.getResources()
                .getString(R.string.loading_tips);
        confirmDialog.contentText = payPaperCuttingActivity.getResources()
                .getString(R.string.loading_msg);
        confirmDialog.confirmText = payPaperCuttingActivity.getResources()
                .getString(R.string.button_confirm);
        // setCancelable(false) keeps the back key and outside touches from dismissing the dialog,
        // so the user must leave through the confirm button.
        confirmDialog.setCancelable(false);
        confirmDialog.setOnClickBottomListener(
                new PayPaperCuttingDialogListener(payPaperCuttingActivity));
        confirmDialog.show();
    }
}
