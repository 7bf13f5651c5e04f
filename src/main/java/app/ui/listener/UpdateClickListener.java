/*
 * On click, creates the update's save path if it does not exist, then has the activity start the
 * download.
 */
package app.ui.listener;

import android.view.View;

import app.util.FileUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.UpdateActivity;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public UpdateClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!FileUtils.fileExists(activity.savePath)) {
            FileUtils.createFile(activity.savePath);
        }
        activity.startDownload();
    }
}
