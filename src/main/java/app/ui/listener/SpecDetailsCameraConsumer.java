package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.CustomCameraActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import c.k.a.a_2;

public final class SpecDetailsCameraConsumer implements a_2 {
    public final SpecDetailsActivity activity;

    public SpecDetailsCameraConsumer(SpecDetailsActivity specDetailsActivity) {
        this.activity = specDetailsActivity;
    }

    @Override
    public final void a(Object obj) {
        // Request code 200 marks the camera result when it comes back to this activity.
        this.activity.openActivityForResult(CustomCameraActivity.class, 200);
    }
}
