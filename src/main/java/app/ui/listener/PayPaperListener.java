/*
 * Implements the more-spec dialog's size-click interface and keeps the pay screen passed at
 * construction.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.ui.dialog.MoreSpecDialog;

//点击更多规格
public final class PayPaperListener implements MoreSpecDialog.OnMoreSizeClickListener {
    public final PayPaperActivity activity;

    public PayPaperListener(PayPaperActivity activity) {
        this.activity = activity;
    }
}
