/*
 * Permission-denied callback for the camera request of SpecDetailsActivity. It persists a
 * permanent refusal through PrefsUtils on the activity's context.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import app.util.PrefsUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.Objects;

//权限回调
public final class CameraDeniedAction implements Action {
    public final SpecDetailsActivity activity;

    /**
     * When AndPermission.hasAlwaysDeniedPermission is true for CAMERA, "refuse_camera" is stored as true. The list passed in
     * is not read.
     */
    @Override
    public final void onAction(Object obj) {
        SpecDetailsActivity specDetailsActivity = this.activity;
        List<String> list = (List) obj;
        // A null activity throws NullPointerException here, before AndPermission is queried.
        Objects.requireNonNull(specDetailsActivity);
        // Only a "don't ask again" denial counts. A one-time denial writes nothing, and this
        // action never clears a stored true.
        if (AndPermission.hasAlwaysDeniedPermission(specDetailsActivity, "android.permission.CAMERA")) {
            PrefsUtils.putBoolean(specDetailsActivity.context, "refuse_camera", true);
        }
    }

    public CameraDeniedAction(SpecDetailsActivity activity) {
        this.activity = activity;
    }
}
