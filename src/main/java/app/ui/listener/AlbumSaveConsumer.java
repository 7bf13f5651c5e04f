/*
 * Runs when an album save step finishes. It either reports a failed save or passes the saved file
 * to the photo view model for upload.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

import io.reactivex.functions.Consumer;

import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class AlbumSaveConsumer implements Consumer {
    public final AlbumActivity activity;

    public AlbumSaveConsumer(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public final void accept(Object obj) {
        AlbumActivity activity = this.activity;
        // A save counts as failed when the path is empty or no file exists at it. In that case the
        // loading dialog is closed and a resource error toast is shown.
        if (TextUtils.isEmpty(activity.savedFilePath) || !FileUtils.fileExists(activity.savedFilePath)) {
            LoadingDialogUtils.dismiss();
            ToastUtils.showErrorToast(activity, activity.getResources().getString(2131690041));
            return;
        }
        // On success the loading dialog is left open while uploadPicUrl takes over with the saved
        // path.
        String str = activity.savedFilePath;
        activity.photoViewModel.uploadPicUrl(activity, str);
    }
}
