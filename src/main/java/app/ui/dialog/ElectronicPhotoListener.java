/*
 * Click handler for the electronic-photo choice in PrivacyDialogFragment: it closes the dialog,
 * then, when a save listener is set, marks the BeautyFragment with tab "1", starts its photo save
 * and logs an analytics event.
 */
package app.ui.dialog;

import android.view.View;

import app.home.callbacks.BeautyFragment;
import app.home.callbacks.EditCallbackHolder;
import app.util.AnalyticsUtils;

public final class ElectronicPhotoListener implements View.OnClickListener {
    public final PrivacyDialogFragment dialog;

    public ElectronicPhotoListener(PrivacyDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialogFragment dialog = this.dialog;
        dialog.dismiss();
        // The dialog is already dismissed, so with no save listener the click only closes it.
        if (dialog.savePhotoListener != null) {
            // savePhotoListener must be an EditCallbackHolder; any other implementation throws
            // ClassCastException here.
            BeautyFragment fragment = ((EditCallbackHolder) dialog.savePhotoListener).fragment;
            // pendingTab is written before savePhoto runs; PrintPhotoListener follows the same
            // path with "2".
            fragment.pendingTab = "1";
            BeautyFragment.savePhoto(fragment);
            AnalyticsUtils.trackEvent("电子照");
        }
    }
}
