/*
 * On each LiveData change it computes a target width and height from the activity's photoWidth and
 * photoHeight. It packs them with the entrance and spec id into a LocalBeautyRequest, serializes
 * that with Gson and hands the JSON to the view model's local-beauty detail load. The observed
 * value itself is never read.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyRequest;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

import java.util.ArrayList;

public final class AlbumSizeObserver implements Observer {
    public final AlbumActivity activity;

    public AlbumSizeObserver(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Scale small photos up and keep the height at most 1500.
        int width = activity.photoWidth;
        int resultHeight = 1500;
        int height;
        // Example: width 500 and height 400 fall in the second band and double to 1000 by 800.
        // Because 800 is not above 1500, the request carries 1000 and 800.
        if (width <= 350) {
            width *= 3;
            height = activity.photoHeight * 3;
        } else if (width <= 525) {
            width *= 2;
            height = activity.photoHeight * 2;
        } else if (width <= 1050) {
            height = activity.photoHeight;
        } else {
            width = (int) ((double) width / activity.photoHeight * 1500.0);
            height = 1500;
        }
        ArrayList<Integer> list = new ArrayList<>();
        // A scaled height above 1500 is capped, and the width is recomputed from the unscaled
        // ratio. For example, 300 by 600 triples to 900 by 1800, so the request carries 750 by
        // 1500.
        if (height > 1500) {
            width = (int) ((double) activity.photoWidth / activity.photoHeight * 1500.0);
        } else {
            resultHeight = height;
        }
        list.add(Integer.valueOf(width));
        list.add(Integer.valueOf(resultHeight));
        LocalBeautyRequest request = new LocalBeautyRequest(activity.entrance, activity.specId, list);
        String json = new Gson().toJson(request);
        activity.photoViewModel.loadLocalBeautyDetail(activity, json);
    }
}
