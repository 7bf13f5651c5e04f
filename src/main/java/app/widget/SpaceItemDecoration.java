/*
 * RecyclerView decoration that sets each item's offsets from two fixed pixel gaps, reading the
 * orientation and the grid span count from the layout manager.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距：new SpaceItemDecoration(左右间距px, 上下间距px)。竖向列表在每项下方留上下间距（第一行上方也留），
 * 左右各留左右间距；横向列表在每项右方留左右间距（第一项左方也留），上下各留上下间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int hPx;
    public final int vPx;

    public SpaceItemDecoration(int hPx, int vPx) {
        this.hPx = hPx;
        this.vPx = vPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION (−1), which an item being removed can report, never counts as first line.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // GridLayoutManager extends LinearLayoutManager, so grids are covered here; any other
        // layout manager is treated as vertical.
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        // Items 0 to spanCount − 1 form the first row or column; for example, a 3-span vertical
        // grid gives a top gap only to items 0, 1 and 2.
        boolean firstLine = position >= 0 && position < spanCount;
        if (horizontal) {
            // The leading edge gap appears once, and each later item is spaced by the previous
            // item's trailing offset.
            outRect.left = firstLine ? hPx : 0;
            outRect.right = hPx;
            outRect.top = vPx;
            outRect.bottom = vPx;
        } else {
            outRect.left = hPx;
            outRect.right = hPx;
            outRect.top = firstLine ? vPx : 0;
            outRect.bottom = vPx;
        }
    }
}
