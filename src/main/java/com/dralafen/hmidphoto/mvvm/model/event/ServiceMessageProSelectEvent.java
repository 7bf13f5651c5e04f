package com.dralafen.hmidphoto.mvvm.model.event;

/**
 * 客服常见问题选择事件: the question the user tapped, sent as the user's message.
 */
public class ServiceMessageProSelectEvent {
    private String selectProString;

    public ServiceMessageProSelectEvent(String selectProString) {
        this.selectProString = selectProString;
    }

    public String getSelectProString() {
        return selectProString;
    }
}
