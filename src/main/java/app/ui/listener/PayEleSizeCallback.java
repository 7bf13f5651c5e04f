/*
 * Confirm action of a dialog on the PayEleSizeActivity screen that either closes the page or
 * finishes the payment.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import app.ui.dialog.ConfirmDialog;

public final class PayEleSizeCallback implements ConfirmDialog.ConfirmListener {
    public final PayEleSizeActivity activity;

    public PayEleSizeCallback(PayEleSizeActivity payEleSizeActivity) {
        this.activity = payEleSizeActivity;
    }

    @Override // app.ui.dialog.ConfirmDialog.ConfirmListener
    public final void onConfirm() {
        PayEleSizeActivity activity = this.activity;
        // The page closes only when useDefaultPrice is false and orderNo is null or empty. Every
        // other combination calls finishPay.
        if (!activity.useDefaultPrice && TextUtils.isEmpty(activity.orderNo)) {
            activity.closePage();
        } else {
            activity.finishPay();
        }
    }
}
