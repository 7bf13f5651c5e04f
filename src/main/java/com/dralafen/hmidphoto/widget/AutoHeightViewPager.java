/*
 * Measures the page scrolled into view with no height limit and makes the pager exactly that tall,
 * so it can sit inside a scrolling parent; the width spec passes through unchanged.
 */
package com.dralafen.hmidphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页变化的 ViewPager：首页分类列表放在滚动视图里，按当前页内容的高度测量自身。
 */
public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View current = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // The page in view is the non-decor child whose left edge, less the horizontal scroll,
            // is zero; before the first layout none may match, so the first child is used.
            if (!params.isDecor && child.getLeft() - getScrollX() == 0) {
                current = child;
                break;
            }
        }
        if (current == null && getChildCount() > 0) {
            current = getChildAt(0);
        }
        if (current != null) {
            current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = current.getMeasuredHeight();
        }
        // If nothing was measured, or the page measured 0 tall, the parent's own height spec is
        // kept.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
