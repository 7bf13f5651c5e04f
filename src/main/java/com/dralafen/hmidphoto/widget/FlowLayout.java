/*
 * Lays out tag views left to right and starts a new line when the next one would pass the
 * available width. setAdapter builds one view per adapter item up front; onMeasure then runs the
 * wrapping rule to find the total size, and onLayout repeats the same rule to place each child, so
 * the two passes must stay in step. Margins count toward each child's footprint, which is why only
 * MarginLayoutParams are accepted.
 */
package com.dralafen.hmidphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式标签布局：子视图从左到右排列，一行放不下时换行。
 * 标签由 Adapter 提供，setAdapter 时全部重建。
 */
public class FlowLayout extends ViewGroup {

    private Adapter adapter;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置适配器并按其数据重建全部标签
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Every existing tag is removed first and no view is reused, so each call creates a fresh
        // holder for each item; a null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing ever wraps, so every tag stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check keeps a tag wider than the line from producing an empty
            // line; it sits alone on the current line instead. Example with 300 available and tags
            // 120 wide: 120 and 240 fit, the third would reach 360, so it opens a second line.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line is never closed inside the loop, so its width and height are added here;
        // with no visible children both stay 0.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the given width; otherwise the widest line plus padding, capped at the
        // offered size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit uses the width actually assigned, and x > paddingLeft mirrors the
        // lineWidth > 0 test in onMeasure, so an oversized tag still sits alone on its line.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, while x advances by the full width
            // including both margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These four overrides give every child MarginLayoutParams, which the casts in onMeasure and
     * onLayout rely on.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 标签数据适配器
     */
    public abstract static class Adapter {

        /**
         * setAdapter calls getCount once, then onCreateViewHolder followed by onBindViewHolder for
         * positions 0 to count-1 in order.
         */
        public abstract int getCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /**
     * 一个标签的视图
     */
    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
