/*
 * Reacts to a Boolean emission from an Rx stream by closing the shared loading dialog and opening
 * a confirm dialog on the orders fragment. The dialog's title, content and confirm text come from
 * string resources, and ClearCallback is its bottom-button listener.
 */
package app.home.callbacks;

import java.util.Objects;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialogUtils;
import io.reactivex.functions.Consumer;

public final class ConfirmDialogConsumer implements Consumer {
    public final OrdersFragment fragment;

    public ConfirmDialogConsumer(OrdersFragment ordersFragment) {
        this.fragment = ordersFragment;
    }

    @Override
    public final void accept(Object obj) {
        OrdersFragment ordersFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        // Throws NullPointerException before any dialog work if the consumer was built with a null
        // fragment.
        Objects.requireNonNull(ordersFragment);
        LoadingDialogUtils.dismiss();


        ConfirmDialog confirmDialog = new ConfirmDialog(ordersFragment.context);
        confirmDialog.titleText = ordersFragment.getResources().getString(2131690043);
        confirmDialog.contentText = ordersFragment.getResources().getString(2131690029);
        confirmDialog.confirmText = ordersFragment.getResources().getString(2131690131);
        confirmDialog.setOnClickBottomListener(ClearCallback.instance);
        confirmDialog.show();
    }
}
