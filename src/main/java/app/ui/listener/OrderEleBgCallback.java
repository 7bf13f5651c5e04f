/*
 * A confirm-dialog listener kept as one shared INSTANCE. Its onConfirm only reads a static
 * activity field into a local.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.ui.dialog.ConfirmDialog;

public final class OrderEleBgCallback implements ConfirmDialog.ConfirmListener {
    public static final OrderEleBgCallback INSTANCE = new OrderEleBgCallback();

    @Override
    public final void onConfirm() {
        int i = OrderEleBgActivity.START_TAG;
    }
}
