/*
 * Dismisses the shared loading dialog whenever the observed value on PayPaperCuttingActivity
 * changes. The value is not used.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

public final class PayPaperCuttingObserver2 implements androidx.lifecycle.Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingObserver2(PayPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
