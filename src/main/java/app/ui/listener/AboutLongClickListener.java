/*
 * Long-click handler for the about screen that shows a toast made of a resource string followed by
 * the channel value read from preferences.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.AboutActivity;

import app.util.PrefsUtils;
import app.util.ToastUtils;

public final class AboutLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public AboutLongClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        AboutActivity activity = this.activity;
        String value = PrefsUtils.getChannel(activity.context);
        ToastUtils.show(activity, activity.getResources().getString(2131689589) + value);
        // Returning false marks the long click as not consumed, so Android may still deliver an
        // ordinary click when the finger is lifted.
        return false;
    }
}
