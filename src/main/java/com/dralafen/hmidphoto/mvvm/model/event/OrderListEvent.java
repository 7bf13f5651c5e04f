package com.dralafen.hmidphoto.mvvm.model.event;

/**
 * 订单列表事件: carries nothing; receiving it is the signal.
 */
public class OrderListEvent {
}
