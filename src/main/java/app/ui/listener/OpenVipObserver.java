/*
 * Dismisses the shared loading dialog whenever the observed value on the VIP screen changes, and
 * ignores the value itself.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

public final class OpenVipObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
