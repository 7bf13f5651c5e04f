/*
 * Closes the CuttingDialog it holds on any click, with no other effect.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CuttingDialog dialog;

    public DismissClickListener(CuttingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
