/*
 * Click listener that only dismisses the PayWayDialogFragment passed to its constructor.
 */
package app.ui.dialog;

import android.view.View;

public final class PayWayTitleClickListener implements View.OnClickListener {
    public final PayWayDialogFragment dialog;

    public PayWayTitleClickListener(PayWayDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
