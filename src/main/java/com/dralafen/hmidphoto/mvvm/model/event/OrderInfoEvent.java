package com.dralafen.hmidphoto.mvvm.model.event;

/**
 * 订单信息事件: the kind of a new paid order (buyType "0" electronic, "1" print; subType as in
 * OrderResponse) and its id.
 */
public class OrderInfoEvent {
    private String buyType;
    private String subType;
    private String orderId;

    public OrderInfoEvent(String buyType, String subType, String orderId) {
        this.buyType = buyType;
        this.subType = subType;
        this.orderId = orderId;
    }

    public String getBuyType() {
        return buyType;
    }

    public String getSubType() {
        return subType;
    }

    public String getOrderId() {
        return orderId;
    }
}
