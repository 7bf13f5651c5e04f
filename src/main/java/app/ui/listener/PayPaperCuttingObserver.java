/*
 * Receives a trade number. If it is non-empty, it stores it on the activity and submits the
 * paper-cutting order. An empty or null value does nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

public final class PayPaperCuttingObserver implements Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingObserver(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PayPaperCuttingActivity payPaperCuttingActivity = activity;
        String str = (String) o;
        if (!TextUtils.isEmpty(str)) {
            // tradeNo must be set before submitOrder runs, so these two lines keep this order.
            payPaperCuttingActivity.tradeNo = str;
            payPaperCuttingActivity.submitOrder();
        }
    }
}
