package com.dralafen.hmidphoto.mvvm.model.event;

/**
 * 用户信息更新事件. isLogin is true after a sign-in and false when only the VIP state changed.
 */
public class UpdateUserInfoEvent {
    private boolean isLogin;

    public UpdateUserInfoEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
