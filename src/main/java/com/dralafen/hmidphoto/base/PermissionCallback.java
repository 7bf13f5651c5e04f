/*
 * Grant callback whose body is empty, so a granted request just returns control to the screen; the
 * single shared INSTANCE is enough.
 */
package com.dralafen.hmidphoto.base;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 存储权限已授予：无需额外处理，用户再次点击即可继续。无状态，共用 INSTANCE。
 */
public final class PermissionCallback implements Action<List<String>> {
    public static final PermissionCallback INSTANCE = new PermissionCallback();

    @Override
    public void onAction(List<String> permissions) {
    }
}
