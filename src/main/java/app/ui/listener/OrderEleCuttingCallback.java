/*
 * Stateless confirm-dialog listener, exposed as one static instance created when the class loads.
 * Its confirm handler reads the cutting order activity's static code into a local value.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.ui.dialog.ConfirmDialog;

public final class OrderEleCuttingCallback implements ConfirmDialog.ConfirmListener {
    public static final OrderEleCuttingCallback instance;

    static {
        instance = new OrderEleCuttingCallback();
    }

    public OrderEleCuttingCallback() {
        super();
    }

    @Override
    public final void onConfirm() {
        int code = OrderEleCuttingActivity.code;
    }
}
