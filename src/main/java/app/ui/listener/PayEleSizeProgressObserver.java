/*
 * Observer on the electronic-size pay screen that dismisses the shared loading dialog on each
 * emission; the value is never read.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import app.util.LoadingDialogUtils;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class PayEleSizeProgressObserver implements Observer {
    public final PayEleSizeActivity activity;

    public PayEleSizeProgressObserver(PayEleSizeActivity payEleSizeActivity) {
        this.activity = payEleSizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayEleSizeActivity payEleSizeActivity = this.activity;
        // Null-checks the held activity first, so a listener built with null throws instead of
        // dismissing.
        Objects.requireNonNull(payEleSizeActivity);
        LoadingDialogUtils.dismissLoading();
    }
}
