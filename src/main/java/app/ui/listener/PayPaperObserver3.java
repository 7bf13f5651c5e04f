package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

/**
 * Only closes the loading dialog. The emitted value is ignored.
 */
public final class PayPaperObserver3 implements b.o.p {
    public final PayPaperActivity activity;

    public PayPaperObserver3(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
