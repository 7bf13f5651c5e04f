/*
 * Dismisses the loading dialog on the payment screen each time a Boolean is posted. The value does
 * not affect the outcome.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.util.LoadingDialogUtils;

public final class PayEleLoadingObserver implements Observer {

    private final PayEleActivity activity;

    public @Override
    void onChanged(Object o) {
        PayEleActivity payActivity = this.activity;
        Boolean loaded = (Boolean) o;

        LoadingDialogUtils.dismiss();
    }

    public PayEleLoadingObserver(PayEleActivity payActivity) {
        this.activity = payActivity;
    }
}
