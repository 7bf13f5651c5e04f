/*
 * Removes one photo path from a PhotoGridAdapter when its delete button is tapped, then redraws
 * the grid.
 */
package app.ui.adapter;

import android.view.View;

public final class PhotoDeleteClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final int position;

    public PhotoDeleteClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        PhotoGridAdapter adapter = this.adapter;
        int position = this.position;
        // The int argument selects List.remove(int), so removal is by index. The full refresh
        // rebinds every cell, so later cells pick up their shifted positions.
        adapter.photoPaths.remove(position);
        adapter.notifyDataSetChanged();
    }
}
