/*
 * Dismisses the pay-way dialog and, if a pay-way listener is attached, starts payment on the
 * OpenVipActivity that the listener holds, using pay type "1".
 */
package app.ui.dialog;

import android.view.View;

import app.ui.listener.OpenVipListener;

import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

/**
 * Sets payType to "1" before startPay reads it. The dialog closes first, even with no listener.
 */
public final class PayWayHeaderClickListener implements View.OnClickListener {
    public final PayWayDialogFragment dialog;

    public PayWayHeaderClickListener(PayWayDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PayWayDialogFragment dialog = this.dialog;
        dialog.dismiss();
        if (dialog.payWayListener != null) {
            // The cast assumes payWayListener is an OpenVipListener. Any other listener type
            // throws ClassCastException after the dialog is already dismissed.
            OpenVipActivity activity = ((OpenVipListener) dialog.payWayListener).activity;
            activity.payType = "1";
            OpenVipActivity.startPay(activity);
        }
    }
}
