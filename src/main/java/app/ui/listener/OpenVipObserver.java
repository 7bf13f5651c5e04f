package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

/**
 * Only closes the loading dialog. The emitted value is ignored.
 */
public final class OpenVipObserver implements b.o.p {
    public final OpenVipActivity activity;

    public OpenVipObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
