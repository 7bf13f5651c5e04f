package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import d.a.q.b_2;

public final class CuttingSubmitErrorConsumer implements b_2 {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitErrorConsumer(CuttingSubmitActivity cuttingSubmitActivity) {
        this.activity = cuttingSubmitActivity;
    }

    @Override
    public final void a(Object obj) {
        // The value must be a Throwable. The dialog is hidden and the error logged before the
        // generic submit-failure toast.
        LoadingDialogUtils.hideLoadingOnError();
        ((Throwable) obj).printStackTrace();
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.failed_submit_cutting));
    }
}
