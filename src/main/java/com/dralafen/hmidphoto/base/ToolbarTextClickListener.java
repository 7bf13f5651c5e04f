/*
 * Captures the label text when built and, on each click, passes that same fixed text to the
 * activity's onMessage2, ignoring the clicked view.
 */
package com.dralafen.hmidphoto.base;

import android.view.View;

/**
 * 标题栏右侧文字的点击：把这段文字交给界面的 onMessage2（例如地址页的“管理”）。
 */
public final class ToolbarTextClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final String text;

    public ToolbarTextClickListener(BaseActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.onMessage2(text);
    }
}
