package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

/**
 * 订单分页结果: one page of orders and whether this is the last page.
 */
public class OrdersResponse {
    private List<OrderResponse> list;
    private boolean isLastPage;

    public List<OrderResponse> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setList(List<OrderResponse> list) {
        this.list = list;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
