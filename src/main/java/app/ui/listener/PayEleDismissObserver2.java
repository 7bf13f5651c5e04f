/*
 * Dismisses the shared loading dialog each time the observed value on PayEleActivity changes,
 * without reading the value.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

public final class PayEleDismissObserver2 implements Observer {
    public final PayEleActivity activity;

    public PayEleDismissObserver2(PayEleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
