/*
 * Click handler that only dismisses the ExportDialog it was built with and does nothing else.
 */
package app.ui.dialog;

import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
    public final ExportDialog dialog;

    public CloseDialogListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
