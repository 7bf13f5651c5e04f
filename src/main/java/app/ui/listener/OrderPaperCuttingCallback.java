/*
 * Stateless confirm-dialog listener, exposed as one static instance created when the class loads.
 * Its confirm handler reads the paper cutting order activity's static code into a local value.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.ui.dialog.ConfirmDialog;

public final class OrderPaperCuttingCallback implements ConfirmDialog.ConfirmListener {
    public static final OrderPaperCuttingCallback instance;

    static {
        instance = new OrderPaperCuttingCallback();
    }

    public OrderPaperCuttingCallback() {
        super();
    }

    @Override
    public final void onConfirm() {
        int code = OrderPaperCuttingActivity.code;
    }
}
