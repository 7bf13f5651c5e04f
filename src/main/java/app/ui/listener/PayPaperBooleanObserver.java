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
        // After the upload, chosen clothes go to the change-clothes request; without clothes the
        // make check runs.
        if (!TextUtils.isEmpty(activity.clothesUrl)) {
            activity.submitChangeClothes();
        } else {
            activity.submitMakeCheck();
        }
    }
}
