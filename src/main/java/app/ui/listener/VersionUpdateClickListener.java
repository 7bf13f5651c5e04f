/*
 * Handles the update button on the version screen. It secures storage permission first, and only
 * then opens UpdateActivity with the download URL and description from the last version response.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.UpdateActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.VersionActivity;

import app.util.CommonUtils;
import app.util.PrefsUtils;

public final class VersionUpdateClickListener implements View.OnClickListener {
    public final VersionActivity activity;

    public VersionUpdateClickListener(VersionActivity versionActivity) {
        this.activity = versionActivity;
    }

    @Override
    public final void onClick(View view) {
        VersionActivity activity = this.activity;
        if (!CommonUtils.hasStoragePermission(activity.context)) {
            // If the "refuse_storage" preference records an earlier refusal, an authorization
            // dialog with a resource message is shown instead of a new permission request.
            if (PrefsUtils.getBooleanPref(activity.context, "refuse_storage", false)) {
                activity.showAuthorizationDialog(activity.getResources().getString(2131689521));
            } else {
                activity.requestStoragePermissions();
            }
        } else if (activity.versionResponse != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", activity.versionResponse.getApkurl());
            bundle.putString("updateInfo", activity.versionResponse.getDespimgurl());
            bundle.putBoolean("isAuto", false);
            activity.openActivityWithExtras(UpdateActivity.class, bundle);
        }
    }
}
