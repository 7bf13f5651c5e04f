/*
 * Permission callback for the spec details screen: once granted, it opens CustomCameraActivity for
 * a result under request code 200.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.CustomCameraActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import com.yanzhenjie.permission.Action;

public final class CameraGrantedAction implements Action {
    public final SpecDetailsActivity activity;

    public CameraGrantedAction(SpecDetailsActivity specDetailsActivity) {
        this.activity = specDetailsActivity;
    }

    @Override
    public final void onAction(Object obj) {
        // The grant payload obj is not read; any grant opens the camera.
        this.activity.openActivityForResult(CustomCameraActivity.class, 200);
    }
}
