/*
 * Closes the loading dialog for the size payment screen whenever the observed Boolean is posted.
 * True and false behave the same way.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import app.util.LoadingDialogUtils;

public final class PayEleSizeLoadingObserver implements Observer {

    private final PayEleSizeActivity activity;

    public @Override
    void onChanged(Object obj) {
        PayEleSizeActivity sizeActivity = this.activity;
        Boolean loaded = (Boolean) obj;

        LoadingDialogUtils.dismiss();
    }

    public PayEleSizeLoadingObserver(PayEleSizeActivity sizeActivity) {
        this.activity = sizeActivity;
    }
}
