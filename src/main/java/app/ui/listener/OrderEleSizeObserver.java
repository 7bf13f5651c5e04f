/*
 * Observer that only dismisses the shared loading dialog when the observed value changes. Neither
 * the value nor the held activity is used.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.util.LoadingDialogUtils;

public final class OrderEleSizeObserver implements Observer {
    public final OrderEleSizeActivity activity;

    public OrderEleSizeObserver(OrderEleSizeActivity orderEleSizeActivity) {
        this.activity = orderEleSizeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
