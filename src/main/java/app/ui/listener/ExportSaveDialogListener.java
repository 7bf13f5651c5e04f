/*
 * Supplies one shared, stateless listener for a confirm dialog; its confirm handler reads
 * ExportActivity's static defaultIndex.
 */
package app.ui.listener;

import app.ui.dialog.ConfirmDialog;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

public final class ExportSaveDialogListener implements ConfirmDialog.ConfirmListener {

    public static final ExportSaveDialogListener INSTANCE;

    public @Override
    void onConfirm() {
        int defaultIndex = ExportActivity.defaultIndex;
    }

    static {
        // Built once during class initialisation, so every caller gets this same instance.
        ExportSaveDialogListener callback = new ExportSaveDialogListener();
        INSTANCE = callback;
    }
}
