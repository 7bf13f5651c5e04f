/*
 * Click listener for the action toolbar: it holds its BaseActivity and calls exitActivity on it
 * for any click, whichever view was tapped.
 */
package com.dralafen.hmidphoto.base;

import android.view.View;

/**
 * 带右侧文字的标题栏（setupToolbarWithAction）的返回键：同样交给界面的 exitActivity。
 */
public final class ToolbarActionListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ToolbarActionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitActivity();
    }
}
