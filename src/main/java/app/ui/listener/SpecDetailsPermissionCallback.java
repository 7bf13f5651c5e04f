package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import app.util.PrefsUtils;

import java.util.List;
import java.util.Objects;

//权限回调
public final class SpecDetailsPermissionCallback implements c.k.a.a_2 {
    public final SpecDetailsActivity activity;

    /**
     * When c.k.a.b_2.a is true for CAMERA, "refuse_camera" is stored as true. The list passed in
     * is not read.
     */
    @Override
    public final void a(Object obj) {
        SpecDetailsActivity specDetailsActivity = this.activity;
        List<String> list = (List) obj;
        Objects.requireNonNull(specDetailsActivity);
        if (c.k.a.b_2.a(specDetailsActivity, "android.permission.CAMERA")) {
            PrefsUtils.putBoolean(specDetailsActivity.context, "refuse_camera", true);
        }
    }

    public SpecDetailsPermissionCallback(SpecDetailsActivity activity) {
        this.activity = activity;
    }
}
