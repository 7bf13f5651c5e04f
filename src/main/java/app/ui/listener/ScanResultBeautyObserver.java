/*
 * Builds a local beauty request for the scanned image, with a target size worked out from the
 * activity's imageWidth and imageHeight, and sends it to the view model as JSON.
 */
package app.ui.listener;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyRequest;
import com.dralafen.hmidphoto.mvvm.view.activity.ScanResultActivity;

import java.util.ArrayList;

public final class ScanResultBeautyObserver implements androidx.lifecycle.Observer {
    public final ScanResultActivity activity;

    public ScanResultBeautyObserver(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // scale small images up and keep the height at most 1500 px
        int width = activity.imageWidth;
        int height = 1500;
        int scaledHeight;
        // For example, 300x400 is tripled to 900x1200, and 700x900 keeps its size. Above a width
        // of 1050, the width follows the aspect ratio at a height of 1500, so 2000x1000 becomes
        // 3000x1500.
        if (width <= 350) {
            width *= 3;
            scaledHeight = activity.imageHeight * 3;
        } else if (width <= 525) {
            width *= 2;
            scaledHeight = activity.imageHeight * 2;
        } else if (width <= 1050) {
            scaledHeight = activity.imageHeight;
        } else {
            width = (int) ((double) width / activity.imageHeight * 1500.0);
            scaledHeight = 1500;
        }
        ArrayList<Integer> list = new ArrayList<>();
        // When the scaled height is over 1500, the width is recomputed from the original ratio.
        // For example, 500x800 doubles to 1000x1600 and ends as 937x1500.
        if (scaledHeight > 1500) {
            width = (int) ((double) activity.imageWidth / activity.imageHeight * 1500.0);
        } else {
            height = scaledHeight;
        }
        list.add(Integer.valueOf(width));
        list.add(Integer.valueOf(height));
        LocalBeautyRequest request = new LocalBeautyRequest(activity.sourceFile, activity.specId, list);
        String json = new Gson().toJson(request);
        activity.viewModel.loadLocalBeautyDetail(activity, json);
    }
}
