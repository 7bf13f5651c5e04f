/*
 * Confirm-button callback for a dialog on the cutting-spec screen; a flag fixed at construction
 * decides whether confirming closes the activity or does nothing.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

import app.ui.dialog.ConfirmDialog;

import java.util.Objects;

public final class CuttingSpecDismissCallback implements ConfirmDialog.ConfirmListener {
    public final CuttingSpecActivity activity;
    /**
     * When false, onConfirm makes no call on the activity at all.
     */
    public final boolean finishAfter;

    public CuttingSpecDismissCallback(CuttingSpecActivity cuttingSpecActivity, boolean finishAfter) {
        this.activity = cuttingSpecActivity;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onConfirm() {
        BaseActivity baseActivity = this.activity;
        boolean z = this.finishAfter;
        // The null check runs before the flag test, so a null activity fails even when nothing
        // would be finished.
        Objects.requireNonNull(baseActivity);
        if (z) {
            baseActivity.removeAndFinish();
        }
    }
}
