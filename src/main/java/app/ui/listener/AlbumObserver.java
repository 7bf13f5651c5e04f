/*
 * Reacts to a finished album delete: it shows a toast, widens the page size to cover the remaining
 * items, and reloads the album list from the first page.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

import app.util.ToastUtils;

public final class AlbumObserver implements Observer {
    public final AlbumActivity activity;

    public AlbumObserver(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        AlbumActivity activity = this.activity;
        Boolean t = (Boolean) o;
        ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.text_delete_completed));
        // One item has just been deleted, so one fewer is counted. For example, 46 items give 45;
        // if that exceeds pageSize, ceil(45 / 20.0) * 20 = 60.
        int dataCount = activity.albumList.size() - 1;
        if (dataCount > activity.pageSize) {
            activity.pageSize = (int) Math.ceil(dataCount / 20.0) * 20;
        }
        // The page is reset and the list cleared before loadPage, so the reload rebuilds the list
        // from scratch instead of appending to stale entries.
        activity.page = 1;
        activity.albumList.clear();
        activity.loadPage(true);
    }
}
