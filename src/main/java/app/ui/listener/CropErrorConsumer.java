/*
 * RxJava error consumer for CuttingSpecActivity that closes the loading dialog, prints the stack
 * trace and shows the crop-failed string from resources as an error toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class CropErrorConsumer implements io.reactivex.functions.Consumer {
    public final CuttingSpecActivity activity;

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // The dialog is dismissed before the toast, so a failed crop leaves no loading dialog
        // open.
        LoadingDialogUtils.dismiss();
        throwable.printStackTrace();
        ToastUtils.showErrorToast(this.activity, this.activity.getResources().getString(R.string.crop_failed_text));
    }

    public CropErrorConsumer(CuttingSpecActivity activity) {
        this.activity = activity;
    }
}
