package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

/**
 * 结束加载动画
 */
public final class DialogCancelObserver implements Observer<Boolean> {

    public final HomeFragment fragment;

    public DialogCancelObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the loading dialog whatever Boolean is posted, true or false.
     */
    @Override
    public final void onChanged(Boolean contextSet) {
        LoadingDialogUtils.dismiss();
    }
}
