/*
 * Runs after a crop has been saved: closes the loading dialog, copies the crop path and the chosen
 * spec's id, name, pixel and size dimensions into a Bundle, and opens CuttingSubmitActivity with
 * it.
 */
package app.ui.listener;

import android.os.Bundle;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import io.reactivex.functions.Consumer;

public final class CropSuccessConsumer implements Consumer {
    public final CuttingSpecActivity activity;

    @Override
    public final void accept(Object object) {
        // Closed first whatever value was emitted; object is not read.
        LoadingDialogUtils.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("cropFilePath", activity.savePath);
        bundle.putInt("spec_id", activity.selectedSpecId);
        bundle.putString("spec_name", activity.specName);
        bundle.putInt("px_width", activity.specWidthPx);
        bundle.putInt("px_height", activity.specHeightPx);
        bundle.putInt("size_width", activity.specWidthMm);
        bundle.putInt("size_height", activity.specHeightMm);
        // File size limits and dpi are added only for a custom spec; for any other spec these keys
        // are absent from the Bundle.
        if (CommonUtils.isCustomSpec(activity.context, activity.selectedSpecId)) {
            bundle.putInt("file_min", activity.minFileSize);
            bundle.putInt("file_max", activity.maxFileSize);
            bundle.putInt("dpi", activity.dpi);
        }
        activity.openActivity(CuttingSubmitActivity.class, bundle);
    }

    public CropSuccessConsumer(CuttingSpecActivity activity) {
        this.activity = activity;
    }
}
