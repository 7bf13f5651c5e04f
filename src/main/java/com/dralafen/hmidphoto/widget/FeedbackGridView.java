/*
 * Makes the grid report the full height of all its rows so an enclosing scroll view does the
 * scrolling; only the height spec is replaced before GridView measures.
 */
package com.dralafen.hmidphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 意见反馈图片网格：放在可滚动的页面里，按全部内容的高度显示，不自己滚动。
 */
public class FeedbackGridView extends GridView {

    public FeedbackGridView(Context context) {
        super(context);
    }

    public FeedbackGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不设上限，网格把所有格子都量出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is Integer.MAX_VALUE >> 2 because a measure spec keeps its mode in the top two
        // bits; AT_MOST with that size lets GridView add up every row's height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
