/*
 * Shows the message of each ErrorBean posted to the size screen as an error toast on that
 * activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.util.ToastUtils;

public final class OrderEleSizeErrorObserver3 implements Observer {

    private final OrderEleSizeActivity activity;

    public @Override
    void onChanged(Object obj) {
        OrderEleSizeActivity sizeActivity = this.activity;
        ErrorBean error = (ErrorBean) obj;

        // The toast is the only reaction; no loading dialog is dismissed and no activity field
        // changes.
        ToastUtils.showErrorToast(sizeActivity, error.getErrorMsg());
    }

    public OrderEleSizeErrorObserver3(OrderEleSizeActivity sizeActivity) {
        this.activity = sizeActivity;
    }
}
