package com.dralafen.hmidphoto.mvvm.model.event;

/**
 * 电子照订单更新事件: posted after a payment or VIP change so the electronic-photo order list reloads.
 */
public class UpdateOrderEleEvent {
    private boolean refresh;

    public UpdateOrderEleEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
