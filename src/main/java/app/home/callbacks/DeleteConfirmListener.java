/*
 * Confirm handler for the order delete dialog. On confirm it shows a loading dialog and asks the
 * fragment's view model to delete the order whose id the fragment stored last. Cancel does
 * nothing.
 */
package app.home.callbacks;

import app.ui.dialog.TwoButtonDialog;
import app.util.LoadingDialogUtils;

public class DeleteConfirmListener implements TwoButtonDialog.ButtonListener {
    public final OrdersFragment fragment;

    public DeleteConfirmListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        OrdersFragment fragment = this.fragment;
        String message = fragment.getResources().getString(2131689746);
        LoadingDialogUtils.showLoading(fragment.context, message);
        // orderId is filled in by OrdersFragment.onItemChildClick before that method shows the
        // dialog.
        fragment.viewModel.deleteOrders(fragment, fragment.orderId);
    }

    @Override
    public void onCancel() {
        // No action needed
    }
}
