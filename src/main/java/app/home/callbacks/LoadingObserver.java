/*
 * Dismisses the loading dialog whenever the observed Boolean changes, whatever its value; the
 * HomeFragment reference is kept but onChanged never reads it.
 */
package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

/**
 * 结束加载动画
 */
public final class LoadingObserver implements Observer<Boolean> {

    public LoadingObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public final void onChanged(Boolean contextSet) {
        LoadingDialogUtils.dismiss();
    }
}
