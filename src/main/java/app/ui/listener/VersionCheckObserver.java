/*
 * Stores each version check response on the VersionActivity and toggles a value text view to show
 * whether an update is offered.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.CheckVersionResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.VersionActivity;

import app.databinding.StatCardBinding;

public final class VersionCheckObserver implements Observer {
    public final VersionActivity activity;

    public VersionCheckObserver(VersionActivity versionActivity) {
        this.activity = versionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        VersionActivity activity = this.activity;
        activity.versionResponse = (CheckVersionResponse) obj;
        // Update types "1" and "2" make the text VISIBLE (0); any other type, including null,
        // hides it with GONE (8). The stored response is what VersionUpdateClickListener reads
        // later.
        if ("1".equals(activity.versionResponse.getUptype()) || "2".equals(activity.versionResponse.getUptype())) {
            ((StatCardBinding) activity.binding).valueText.setVisibility(0);
        } else {
            ((StatCardBinding) activity.binding).valueText.setVisibility(8);
        }
    }
}
