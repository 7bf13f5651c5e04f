/*
 * Stateless confirm-dialog listener, exposed as one static instance created when the class loads.
 * Its confirm handler reads the paper order details activity's static code into a local value.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.ui.dialog.ConfirmDialog;

public final class OrderPaperDetailsCallback implements ConfirmDialog.ConfirmListener {
    public static final OrderPaperDetailsCallback instance;

    static {
        instance = new OrderPaperDetailsCallback();
    }

    public OrderPaperDetailsCallback() {
        super();
    }

    @Override
    public final void onConfirm() {
        int code = OrderPaperDetailsActivity.code;
    }
}
