/*
 * After a successful electronic cutting payment step, closes the loading dialog and shows a
 * confirmation dialog whose button handling is delegated to PayEleCuttingClickListener.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import io.reactivex.functions.Consumer;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialogUtils;

public final class PayEleCuttingSuccessConsumer implements Consumer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingSuccessConsumer(PayEleCuttingActivity payEleCuttingActivity) {
        this.activity = payEleCuttingActivity;
    }

    @Override
    public final void accept(Object obj) {
        LoadingDialogUtils.dismiss();
        ConfirmDialog confirmDialog = new ConfirmDialog(this.activity.context);
        confirmDialog.titleText = this.activity.getResources().getString(2131690043);
        confirmDialog.contentText = this.activity.getResources().getString(2131690029);
        confirmDialog.confirmText = this.activity.getResources().getString(2131690131);
        // The dialog cannot be dismissed with back or an outside tap, so the only way out is
        // through the bottom button listener.
        confirmDialog.setCancelable(false);
        confirmDialog.setOnClickBottomListener(new PayEleCuttingClickListener(this.activity));
        confirmDialog.show();
    }
}
