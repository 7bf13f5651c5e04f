/*
 * Click listener for the plain toolbar: it holds its BaseActivity and calls exitActivity on it for
 * any click, ignoring the view.
 */
package com.dralafen.hmidphoto.base;

import android.view.View;

/**
 * 标题栏返回键（setupToolbar）：交给界面的 exitActivity，子类可覆盖它（例如先弹确认框）。
 */
public final class ToolbarBackListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ToolbarBackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitActivity();
    }
}
