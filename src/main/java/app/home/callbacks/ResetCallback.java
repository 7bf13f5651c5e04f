/*
 * A confirm-dialog listener with an empty confirm action, exposed as a shared static INSTANCE.
 */
package app.home.callbacks;

import app.ui.dialog.ConfirmDialog;

public final class ResetCallback implements ConfirmDialog.ConfirmListener {

    public static final ResetCallback INSTANCE = new ResetCallback();

    public ResetCallback() { }

    @Override
    public final void onConfirm() {
        // 确认后无需额外操作
    }
}
