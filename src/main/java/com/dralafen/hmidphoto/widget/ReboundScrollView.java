/*
 * A ScrollView subclass with no behaviour of its own: its three constructors pass straight to
 * ScrollView, so scrolling, measuring and layout are all ScrollView's.
 */
package com.dralafen.hmidphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可回弹的滚动视图（此处按普通 ScrollView 使用，只用到其基础 API）
 */
public class ReboundScrollView extends ScrollView {

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
