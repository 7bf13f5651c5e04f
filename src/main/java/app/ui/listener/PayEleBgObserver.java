/*
 * Observer for the PayEleBgActivity screen that only dismisses the loading dialog on each change,
 * ignoring the value.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import app.util.LoadingDialogUtils;

public final class PayEleBgObserver implements Observer {
    public final PayEleBgActivity activity;

    public PayEleBgObserver(PayEleBgActivity payEleBgActivity) {
        this.activity = payEleBgActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
