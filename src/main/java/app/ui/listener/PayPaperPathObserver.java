/*
 * Takes an order number emitted for the paper payment screen and, when it is non-empty, starts the
 * cash order.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperPathObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperPathObserver(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PayPaperActivity activity = this.activity;
        String value = (String) o;
        if (!TextUtils.isEmpty(value)) {
            // orderNo is set before startCashOrder is called. Null or empty values do nothing.
            activity.orderNo = value;
            activity.startCashOrder();
        }
    }
}
