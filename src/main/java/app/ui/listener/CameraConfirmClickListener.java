/*
 * Confirm-button handler for CustomCameraActivity that hands the captured photo back to the caller
 * as an activity result.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.CustomCameraActivity;

public final class CameraConfirmClickListener implements View.OnClickListener {
    public final CustomCameraActivity activity;

    public CameraConfirmClickListener(CustomCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("originalPicPath", activity.photoPath);
        intent.putExtra("file_name", activity.photoName);
        // The result has to be set before removeAndFinish, because Android passes a result back
        // only if it is set before the activity finishes. The caller gets the originalPicPath and
        // file_name extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.removeAndFinish();
    }
}
