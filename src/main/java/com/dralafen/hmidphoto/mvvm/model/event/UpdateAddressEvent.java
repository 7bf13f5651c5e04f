package com.dralafen.hmidphoto.mvvm.model.event;

/**
 * 收货地址更新事件: posted after an address is saved so the address list reloads.
 */
public class UpdateAddressEvent {
    private boolean refresh;

    public UpdateAddressEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
