package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperBooleanObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperBooleanObserver(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // With an order number already set the order is queried; only an empty or null number
        // creates a new one.
        if (!TextUtils.isEmpty(activity.clothesUrl)) {
            activity.submitChangeClothes();
        } else {
            activity.submitMakeCheck();
        }
    }
}
