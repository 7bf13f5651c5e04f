/*
 * Denied-permission callback: when AndPermission reports the denied list as always denied, it
 * stores true under "refuse_storage" in the activity's context.
 */
package com.dralafen.hmidphoto.base;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import app.util.PrefsUtils;

import java.util.List;

/**
 * 存储权限被拒绝：若用户选了“不再询问”，记下 "refuse_storage"，之后各页面改为弹出去设置页的说明框，
 * 不再向系统申请。
 */
public final class DeniedListeners implements Action<List<String>> {
    public final BaseActivity activity;

    public DeniedListeners(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        // This class only ever sets the flag to true; a plain denial leaves it untouched, so a
        // later tap can ask again.
        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
            PrefsUtils.putBoolean(activity.context, "refuse_storage", true);
        }
    }
}
