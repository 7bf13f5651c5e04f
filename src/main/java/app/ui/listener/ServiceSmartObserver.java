package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.ServiceSmartActivity;

import app.util.LoadingDialogUtils;

/**
 * Closes the loading dialog on every change; the observed value is ignored.
 */
public final class ServiceSmartObserver implements Observer {
    public final ServiceSmartActivity activity;

    public ServiceSmartObserver(ServiceSmartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
