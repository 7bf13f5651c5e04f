package com.dralafen.hmidphoto.mvvm.model.event;

/**
 * 冲印订单更新事件: posted after a payment or VIP change so the print order list reloads.
 */
public class UpdateOrderPaperEvent {
    private boolean refresh;

    public UpdateOrderPaperEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
