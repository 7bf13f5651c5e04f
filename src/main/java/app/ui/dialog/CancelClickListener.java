/*
 * Click handler for the cancel control of PrivacyDialogFragment: it closes the dialog first, then
 * records a cancel analytics event.
 */
package app.ui.dialog;

import android.view.View;

import app.util.AnalyticsUtils;

public final class CancelClickListener implements View.OnClickListener {
    public final PrivacyDialogFragment dialog;

    public CancelClickListener(PrivacyDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        AnalyticsUtils.trackEvent("取消");
    }
}
