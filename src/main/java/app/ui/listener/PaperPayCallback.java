/*
 * Confirm-dialog handler for PayPaperActivity whose action depends on entrance. The single literal
 * matched here opens the album through goToAlbum. Any other entrance, including null, finishes the
 * activity.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.ui.dialog.ConfirmDialog;

public final class PaperPayCallback implements ConfirmDialog.ConfirmListener {
    public final PayPaperActivity activity;

    public PaperPayCallback(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if ("制作".equals(activity.entrance)) {
            activity.goToAlbum();
        } else {
            activity.removeAndFinish();
        }
    }
}
