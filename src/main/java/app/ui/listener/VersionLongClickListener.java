/*
 * On a long press in the version screen, shows a toast with a resource prefix followed by the
 * channel string read from preferences.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.VersionActivity;

import app.util.PrefsUtils;
import app.util.ToastUtils;

public final class VersionLongClickListener implements View.OnLongClickListener {
    public final VersionActivity activity;

    public VersionLongClickListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        VersionActivity versionActivity = this.activity;
        // The channel is read fresh from preferences on each long press.
        String channel = PrefsUtils.getChannel(versionActivity.context);
        ToastUtils.showErrorToast(versionActivity, versionActivity.getResources().getString(R.string.txt_version_updates_channel) + channel);
        // Returns false, so the long click is reported as not consumed.
        return false;
    }
}
