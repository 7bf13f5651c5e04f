/*
 * Click handler that returns the custom camera screen from photo preview to capture mode. It
 * reverses the view changes made after a successful capture. The capture bar, switch button and
 * shutter button become visible again. The retake button, confirm button, preview image and
 * preview bar are removed from layout. The stored photo path and name are left unchanged.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.CustomCameraActivity;

import app.databinding.CameraBinding;

public final class CameraModeClickListener implements android.view.View.OnClickListener {
    public final CustomCameraActivity activity;

    public CameraModeClickListener(final CustomCameraActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View source) {
        final CustomCameraActivity activity = this.activity;
        ((CameraBinding) activity.binding).captureBar.setVisibility(View.VISIBLE);
        ((CameraBinding) activity.binding).switchButton.setVisibility(View.VISIBLE);
        ((CameraBinding) activity.binding).shutterButton.setVisibility(View.VISIBLE);
        ((CameraBinding) activity.binding).retakeButton.setVisibility(View.GONE);
        ((CameraBinding) activity.binding).confirmButton.setVisibility(View.GONE);
        ((CameraBinding) activity.binding).photoPreview.setVisibility(View.GONE);
        ((CameraBinding) activity.binding).previewBar.setVisibility(View.GONE);
    }
}
