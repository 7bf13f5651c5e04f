/*
 * Picks the exit path when the dialog on PayEleCuttingActivity is confirmed: without the default
 * price and with no photoId it calls removeAndFinish, otherwise returnToMain.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.dialog.ConfirmDialog;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

public final class PayEleCuttingClickListener implements ConfirmDialog.ConfirmListener {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingClickListener(PayEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // When useDefaultPrice is true, photoId is not checked.
        if (!activity.useDefaultPrice && TextUtils.isEmpty(activity.photoId)) {
            activity.removeAndFinish();
        } else {
            activity.returnToMain();
        }
    }
}
