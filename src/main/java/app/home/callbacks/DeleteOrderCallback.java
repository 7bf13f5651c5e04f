/*
 * Confirm handler for the delete dialog opened by DefaultFragment: it shows a deleting message and
 * asks the view model to delete the order in fragment.orderId, while cancel does nothing.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.R;

import app.ui.dialog.TwoButtonDialog;
import app.util.LoadingDialogUtils;

/**
 * 删除订单回调
 */
public class DeleteOrderCallback implements TwoButtonDialog.ButtonListener {
    public final DefaultFragment fragment;

    public DeleteOrderCallback(DefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        String message = fragment.getResources().getString(R.string.deleting);
        LoadingDialogUtils.showLoadingWithText(fragment.mContext, message);
        // orderId was set by the child click that opened the dialog.
        fragment.viewModel.deleteOrders(fragment, fragment.orderId);
    }

    @Override
    public void onCancel() {
        // 取消删除
    }
}
