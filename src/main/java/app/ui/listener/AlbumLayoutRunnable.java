/*
 * Builds the album list's adapter from the recycler view's current height and a 345 dp width
 * converted to pixels. It installs the adapter, then asks the activity to load a page with false.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.adapter.AlbumAdapter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class AlbumLayoutRunnable implements Runnable {
    public final AlbumActivity activity;

    public AlbumLayoutRunnable(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // getHeight returns 0 until the view has been laid out, and whatever value it returns goes
        // to the adapter unchanged.
        int height = activity.binding.albumRecyclerView.getHeight();
        int dp2px = AutoSizeUtils.dp2px(activity.context, 345.0F);
        // The adapter is stored in activity.albumAdapter before it is set on the recycler view and
        // before loadPage runs.
        AlbumAdapter adapter = activity.albumAdapter = new AlbumAdapter(height, dp2px);
        activity.binding.albumRecyclerView.setAdapter(adapter);
        activity.loadPage(false);
    }
}
