/*
 * Links the VIP activity to the pay-way dialog's listener interface and keeps the activity in a
 * public field; it declares no methods.
 */
package app.ui.listener;

import app.ui.dialog.PayWayDialogFragment;

import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

public class OpenVipListener implements PayWayDialogFragment.PayWayListener {
    public final OpenVipActivity activity;

    public OpenVipListener(OpenVipActivity activity) {
        this.activity = activity;
    }
}
