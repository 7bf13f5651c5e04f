/*
 * Confirm-dialog listener for the payment background screen. It exits the page only when auto pay
 * is off and there is no order number. If either auto pay is on or an order number exists, it goes
 * to the main order page.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import app.ui.dialog.ConfirmDialog;

public final class PayEleBgCallback implements ConfirmDialog.ConfirmListener {
    public final PayEleBgActivity activity;

    public PayEleBgCallback(final PayEleBgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        final PayEleBgActivity activity = this.activity;
        if (!activity.autoPay && TextUtils.isEmpty(activity.orderNo)) {
            activity.exitPage();
            return;
        }
        activity.goToMainOrder();
    }
}
