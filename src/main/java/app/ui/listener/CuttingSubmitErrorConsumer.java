/*
 * Error handler for the cutting submission stream: it hides the loading dialog, prints the stack
 * trace and shows a failed-submit toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class CuttingSubmitErrorConsumer implements Consumer {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitErrorConsumer(CuttingSubmitActivity cuttingSubmitActivity) {
        this.activity = cuttingSubmitActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The error-specific hiding helper is used here, and the argument is later cast to
        // Throwable, so this consumer only fits an error callback.
        LoadingDialogUtils.hideLoadingOnError();
        ((Throwable) obj).printStackTrace();
        ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.failed_submit_cutting));
    }
}
