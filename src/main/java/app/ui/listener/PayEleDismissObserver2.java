package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

/**
 * Only closes the shared loading dialog. The emitted value is ignored.
 */
public final class PayEleDismissObserver2 implements b.o.p {
    public final PayEleActivity activity;

    public PayEleDismissObserver2(PayEleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
