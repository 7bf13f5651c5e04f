/*
 * Dismisses the loading dialog each time the observed LiveData emits and ignores the value; the
 * held activity is not read here.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import androidx.lifecycle.Observer;

public final class OrderEleSizeObserver3 implements Observer {
    public final OrderEleSizeActivity activity;

    @Override
    public final void onChanged(Object object) {
        LoadingDialogUtils.dismiss();
    }

    public OrderEleSizeObserver3(OrderEleSizeActivity activity) {
        this.activity = activity;
    }
}
