/*
 * Applies one page of orders to OrdersFragment. It records whether this is the last page, appends
 * the items to the fragment's orders list and hands them to the adapter.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.mvvm.model.OrdersResponse;

import androidx.lifecycle.Observer;

/**
 * 查询订单
 */
public final class OrdersObserver implements Observer<OrdersResponse> {

    public final OrdersFragment viewModel;

    public OrdersObserver(OrdersFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(OrdersResponse ordersResponse) {
        viewModel.isLastPage = ordersResponse.isLastPage();

        // Page 1 replaces the adapter's data, while later pages append to it. The orders list is
        // appended in both cases, so it must be cleared before page 1 is reloaded.
        if (viewModel.pageNum == 1) {
            viewModel.orders.addAll(ordersResponse.getList());
            viewModel.adapter.setNewData(ordersResponse.getList());
        } else {
            viewModel.orders.addAll(ordersResponse.getList());
            viewModel.adapter.addData(ordersResponse.getList());
        }
    }
}
