/*
 * Rationale callback that shows nothing and resumes the pending AndPermission request at once.
 */
package com.dralafen.hmidphoto.base;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 存储权限的说明回调：不另外弹说明，直接继续向系统申请。无状态，共用 INSTANCE。
 */
public final class RationaleListeners implements Rationale<List<String>> {
    public static final RationaleListeners INSTANCE = new RationaleListeners();

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        // Only execute is ever called here, never cancel, so the rationale step cannot stop the
        // request.
        executor.execute();
    }
}
