/*
 * Observer on the electronic pay screen that closes the shared loading dialog whenever a value
 * arrives, without reading the value.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;
import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;

import java.util.Objects;

public final class PayEleDismissObserver implements Observer {
    public final PayEleActivity activity;

    public PayEleDismissObserver(PayEleActivity payEleActivity) {
        this.activity = payEleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayEleActivity payEleActivity = this.activity;
        // Throws if built with a null activity, even though only the static dismiss is called.
        Objects.requireNonNull(payEleActivity);
        LoadingDialogUtils.dismissLoading();
    }
}
