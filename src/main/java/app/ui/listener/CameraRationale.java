/*
 * Rationale callback that lets a permission request go ahead without showing any explanation
 * first.
 */
package app.ui.listener;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.util.List;

/**
 * Holds no state, so the shared INSTANCE can serve every caller.
 */
public final class CameraRationale implements Rationale {
    public static final CameraRationale INSTANCE = new CameraRationale();

    @Override
    public final void showRationale(Context context, Object data, RequestExecutor holder) {
        List list = (List) data;
        String str = SpecDetailsActivity.TAG;
        // Resumes the pending permission request at once, so the user sees no rationale screen.
        holder.execute();
    }
}
