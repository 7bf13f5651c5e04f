package app.ui.listener;

import android.os.Bundle;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import d.a.q.b_2;

/**
 * Closes the loading dialog and opens the submit screen with the current spec values.
 */
public final class CuttingSpecSubmitClick implements b_2 {
    public final CuttingSpecActivity activity;

    @Override
    public final void a(Object object) {
        LoadingDialogUtils.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("cropFilePath", activity.cropFilePath);
        bundle.putInt("spec_id", activity.specId);
        bundle.putString("spec_name", activity.specName);
        bundle.putInt("px_width", activity.pxWidth);
        bundle.putInt("px_height", activity.pxHeight);
        bundle.putInt("size_width", activity.sizeWidth);
        bundle.putInt("size_height", activity.sizeHeight);
        // File limits and dpi are added only for specs with a file limit; otherwise the keys are
        // absent, and Bundle.getInt reads them as 0.
        if (CommonUtils.hasFileLimit(activity.context, activity.specId)) {
            bundle.putInt("file_min", activity.fileMin);
            bundle.putInt("file_max", activity.fileMax);
            bundle.putInt("dpi", activity.dpi);
        }
        activity.openActivity(CuttingSubmitActivity.class, bundle);
    }

    public CuttingSpecSubmitClick(CuttingSpecActivity activity) {
        this.activity = activity;
    }
}
