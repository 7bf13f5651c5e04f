/*
 * Takes an order number emitted for the electronic payment screen and, when it is non-empty, saves
 * the electronic image.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

public final class PayEleObserver implements Observer {
    public final PayEleActivity activity;

    public PayEleObserver(PayEleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PayEleActivity activity = this.activity;
        String value = (String) o;
        if (!TextUtils.isEmpty(value)) {
            // orderNo is set before saveEleImage runs. Null or empty values are ignored entirely.
            activity.orderNo = value;
            activity.saveEleImage();
        }
    }
}
