/*
 * Applies each order page from the view model to DefaultFragment and records whether that page is
 * the last. On page 1 it replaces the adapter data, and on later pages it appends to it. The
 * fragment's orders list is appended to in both cases.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.mvvm.model.OrdersResponse;
import androidx.lifecycle.Observer;

/**
 * 订单结果观察者
 */
public final class OrdersObserver2 implements Observer {
    public final DefaultFragment fragment;

    public OrdersObserver2(DefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Any other value type throws ClassCastException.
        OrdersResponse ordersResponse = (OrdersResponse) value;
        fragment.lastPage = ordersResponse.isLastPage();
        if (fragment.pageIndex == 1) {
            fragment.orders.addAll(ordersResponse.getList());
            fragment.adapter.setNewData(ordersResponse.getList());
        } else {
            fragment.orders.addAll(ordersResponse.getList());
            fragment.adapter.addData(ordersResponse.getList());
        }
    }
}
