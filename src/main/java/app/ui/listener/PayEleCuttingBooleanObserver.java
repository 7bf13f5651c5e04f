/*
 * Observes a boolean-result LiveData for the cutting payment screen and only closes the loading
 * dialog; the emitted value is not read.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

public final class PayEleCuttingBooleanObserver implements Observer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingBooleanObserver(PayEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LoadingDialogUtils.dismiss();
    }
}
