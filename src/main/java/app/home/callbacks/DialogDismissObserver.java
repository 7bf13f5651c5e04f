package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

/**
 * 结束加载动画
 */
public final class DialogDismissObserver implements Observer<Boolean> {

    public final OrderPaperFragment viewModel;

    public DialogDismissObserver(OrderPaperFragment viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Hides the loading dialog whenever a value is posted, regardless of its content.
     */
    @Override
    public final void onChanged(Boolean contextSet) {
        LoadingDialogUtils.dismiss();
    }
}
