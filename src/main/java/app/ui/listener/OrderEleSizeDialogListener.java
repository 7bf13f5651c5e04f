/*
 * Confirm-button listener for ConfirmDialog that holds no per-instance state, so the single shared
 * INSTANCE can serve any dialog that needs it.
 */
package app.ui.listener;

import app.ui.dialog.ConfirmDialog;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

/**
 * 提示弹窗回调
 */
public final class OrderEleSizeDialogListener implements ConfirmDialog.ConfirmListener {
    public static final OrderEleSizeDialogListener INSTANCE = new OrderEleSizeDialogListener();

    public OrderEleSizeDialogListener(){
        super();
    }

    @Override
    public final void onConfirm() {
        int initialIndex = OrderEleSizeActivity.INITIAL_INDEX;
    }
}
