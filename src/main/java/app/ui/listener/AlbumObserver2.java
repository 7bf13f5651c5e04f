/*
 * Applies one page of album results to the album screen. An empty or missing list hides the top,
 * bottom and content areas and shows the empty-state text. Otherwise the page is appended to the
 * activity's list and adapter, the total and the 1-based position are shown, and the activity
 * binds its current item. The code reads and writes the activity's page, loading, refreshing and
 * currentIndex fields, so page and refreshing must be set before the result arrives.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.AlbumResponse;
import com.dralafen.hmidphoto.mvvm.model.AlbumsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

import app.databinding.AlbumBinding;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.Observer;

//相册数据结果
public final class AlbumObserver2 implements Observer {
    public final AlbumActivity activity;

    @Override
    public final void onChanged(Object o) {
        AlbumActivity albumActivity = this.activity;
        AlbumsResponse albumsResponse = (AlbumsResponse) o;
        Objects.requireNonNull(albumActivity);
        // loading takes the response's last-page flag before the empty check, so it is updated
        // even when the page has no items.
        albumActivity.loading = albumsResponse.isLastPage();
        List<AlbumResponse> albumList = albumsResponse.getList();
        // Visibility 8 is View.GONE and 0 is View.VISIBLE.
        if (albumList == null || albumList.size() <= 0) {
            ((AlbumBinding) albumActivity.binding).layoutTop.setVisibility(8);
            ((AlbumBinding) albumActivity.binding).layoutBottom.setVisibility(8);
            ((AlbumBinding) albumActivity.binding).layoutContent.setVisibility(8);
            ((AlbumBinding) albumActivity.binding).layoutEmpty.setVisibility(0);
            ((AlbumBinding) albumActivity.binding).tvEmpty.setText(albumActivity.getResources().getString(R.string.txt_album_no_date_yet));
            return;
        }
        ((AlbumBinding) albumActivity.binding).layoutTop.setVisibility(0);
        ((AlbumBinding) albumActivity.binding).layoutBottom.setVisibility(0);
        ((AlbumBinding) albumActivity.binding).layoutContent.setVisibility(0);
        ((AlbumBinding) albumActivity.binding).layoutEmpty.setVisibility(8);
        // Page 1 resets the adapter with setNewData, while later pages append with addData;
        // albumList is appended in both branches.
        if (albumActivity.page == 1) {
            albumActivity.albumList.addAll(albumsResponse.getList());
            albumActivity.albumAdapter.setNewData(albumsResponse.getList());
        } else {
            albumActivity.albumList.addAll(albumsResponse.getList());
            albumActivity.albumAdapter.addData(albumsResponse.getList());
        }
        int total = albumsResponse.getTotal();
        ((AlbumBinding) albumActivity.binding).tvTotal.setText(String.valueOf(total));
        if (albumActivity.refreshing) {
            int i = albumActivity.currentIndex;
            // Keeps the index inside the new total, e.g. currentIndex 12 with total 10 becomes 9
            // before scrolling.
            if (i > total - 1) {
                albumActivity.currentIndex = total - 1;
            }
            ((AlbumBinding) albumActivity.binding).rvAlbum.scrollToPosition(albumActivity.currentIndex);
        }
        ((AlbumBinding) albumActivity.binding).tvIndex.setText(String.valueOf(albumActivity.currentIndex + 1));
        // Runs last, after the index may have been clamped and the adapter holds the new items.
        albumActivity.bindCurrentItem();
    }

    public AlbumObserver2(AlbumActivity activity) {
        this.activity = activity;
    }
}
