/*
 * Turns a LinearLayoutManager into a one-item-at-a-time pager and reports page changes. A
 * PagerSnapHelper, attached when the RecyclerView is attached, makes scrolling settle on a single
 * item; when scrolling goes idle the snapped item's position is compared with selectedPosition,
 * and the listener hears about the page left and the page reached.
 */
package com.dralafen.hmidphoto.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页翻动的 LinearLayoutManager（相册逐张浏览）：每次停在一整项上，并把停下的位置告诉监听器。
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public PagerSnapHelper snapHelper;
    public OnViewPagerListener listener;
    public RecyclerView recyclerView;
    /**
     * 最近一次通知过的位置，同一位置不重复通知。
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * 翻页监听。每个方法都有空的默认实现，调用方只覆写需要的。
     */
    public interface OnViewPagerListener {

        /**
         * 第一次布局完成
         */
        default void onInitComplete() {
        }

        /**
         * 某一页滑出
         */
        default void onPageRelease(boolean isNext, int position) {
        }

        /**
         * 停在某一页；isBottom 表示已是最后一项
         */
        default void onPageSelected(int position, boolean isBottom) {
        }
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Runs once: the first completed layout that has children and a listener sets
        // selectedPosition to 0, which keeps later layouts out; if no listener is set yet, this
        // waits for a later layout. onPageSelected is not sent for this first page.
        if (listener != null && selectedPosition == RecyclerView.NO_POSITION && getChildCount() > 0) {
            selectedPosition = 0;
            listener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // A scroll that settles back on the already selected item sends nothing.
        if (position == selectedPosition) {
            return;
        }
        // Example: moving from 3 to 4 in a list of 5 sends onPageRelease(true, 3) and then
        // onPageSelected(4, true).
        if (selectedPosition != RecyclerView.NO_POSITION) {
            listener.onPageRelease(position > selectedPosition, selectedPosition);
        }
        selectedPosition = position;
        listener.onPageSelected(position, position == getItemCount() - 1);
    }
}
