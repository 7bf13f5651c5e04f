/*
 * Closes the shared loading dialog for OrdersFragment on every change of the observed Boolean,
 * handling true and false alike.
 */
package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

/**
 * 结束加载动画
 */
public final class DialogDismissObserver implements Observer<Boolean> {

    public final OrdersFragment viewModel;

    public DialogDismissObserver(OrdersFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Boolean contextSet) {
        LoadingDialogUtils.dismiss();
    }
}
