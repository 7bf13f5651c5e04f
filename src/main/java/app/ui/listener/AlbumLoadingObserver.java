/*
 * Closes the app-wide loading dialog each time the observed LiveData emits; neither the emitted
 * value nor the stored AlbumActivity is read.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

import app.util.LoadingDialogUtils;

public final class AlbumLoadingObserver implements Observer {
    public final AlbumActivity activity;

    public AlbumLoadingObserver(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
