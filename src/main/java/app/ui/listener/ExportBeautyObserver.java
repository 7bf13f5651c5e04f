/*
 * Handles the result of a local beauty request on the export screen. A response code of 200 passes
 * the returned file name to submitMakeResult with type "1". Any other code shows a fixed error
 * string and cancels the loading dialog.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import androidx.lifecycle.Observer;

public final class ExportBeautyObserver implements Observer {
    public final ExportActivity activity;

    @Override
    public final void onChanged(Object object) {
        LocalBeautyResponse response = (LocalBeautyResponse) object;
        if (response.getCode().intValue() == 200) {
            activity.submitMakeResult("1", response.getResult().getFile_name(), true);
        } else {
            ToastUtils.show(activity, activity.getResources().getString(2131690042));
            // Only this failure branch cancels the loading dialog here.
            LoadingDialogUtils.cancel();
        }
    }

    public ExportBeautyObserver(ExportActivity activity) {
        this.activity = activity;
    }
}
