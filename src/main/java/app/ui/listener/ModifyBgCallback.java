/*
 * Shared, stateless confirm listener whose onConfirm does nothing, for dialogs where confirming
 * needs no extra step.
 */
package app.ui.listener;

import app.ui.dialog.ConfirmDialog;

public final class ModifyBgCallback implements ConfirmDialog.ConfirmListener {
    public static final ModifyBgCallback INSTANCE = new ModifyBgCallback();

    @Override
    public final void onConfirm() {
        // No action needed.
    }
}
