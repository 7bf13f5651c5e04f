/*
 * On any change of the observed Boolean, sets OrdersFragment back to page 1, empties its orders
 * list and loads orders again.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

/**
 * 重置分页
 */
public final class PagingResetObserver implements Observer<Boolean> {

    public final OrdersFragment viewModel;

    public PagingResetObserver(OrdersFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Boolean contextSet) {
        viewModel.pageNum = 1;
        // Clearing before loadOrders keeps the page-1 result from being appended to stale orders.
        viewModel.orders.clear();
        viewModel.loadOrders();
    }
}
