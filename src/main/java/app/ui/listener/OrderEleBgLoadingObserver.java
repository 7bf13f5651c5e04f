/*
 * Dismisses the shared loading dialog every time the observed Boolean changes. True and false are
 * handled the same way, and nothing else on the background screen is touched.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.util.LoadingDialogUtils;

public final class OrderEleBgLoadingObserver implements Observer {

    private final OrderEleBgActivity activity;

    public @Override
    void onChanged(Object o) {
        OrderEleBgActivity bgActivity = this.activity;
        Boolean loaded = (Boolean) o;

        LoadingDialogUtils.dismiss();
    }

    public OrderEleBgLoadingObserver(OrderEleBgActivity bgActivity) {
        this.activity = bgActivity;
    }
}
