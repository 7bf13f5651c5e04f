/*
 * Export-click listener for ExportDialog that keeps a reference to the ExportActivity it was
 * created for.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import app.ui.dialog.ExportDialog;

public class ExportCallback implements ExportDialog.OnExportClickListener {
    public final ExportActivity activity;

    public ExportCallback(ExportActivity activity) {
        this.activity = activity;
    }
}
