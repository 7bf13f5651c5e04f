/*
 * Closes the shared loading dialog on every change; neither the posted Boolean nor the stored
 * HomeFragment is read.
 */
package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

/**
 * 结束加载动画
 */
public final class DismissDialogObserver implements Observer<Boolean> {

    public final HomeFragment fragment;

    public DismissDialogObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean contextSet) {
        LoadingDialogUtils.dismiss();
    }
}
