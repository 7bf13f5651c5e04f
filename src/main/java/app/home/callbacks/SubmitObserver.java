package app.home.callbacks;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.CustomSpecRequest;

import java.util.ArrayList;

import app.util.CommonUtils;
import app.util.PrefsUtils;

/**
 * Builds an order from the fragment's current settings each time the observed value changes. The
 * value itself is ignored.
 */
public final class SubmitObserver implements b.o.p {
    public final BeautyFragment order;

    public SubmitObserver(BeautyFragment order) {
        this.order = order;
    }

    @Override
    public final void onChanged(Object value) {
        BeautyFragment fragment = this.order;
        // Sizes are sent as two-element JSON arrays, width first. For example, 295 by 413 pixels
        // becomes "[295,413]".
        ArrayList<Integer> pxSize = new ArrayList<>();
        pxSize.add(fragment.pxWidth);
        pxSize.add(fragment.pxHeight);
        ArrayList<Integer> mmSize = new ArrayList<>();
        mmSize.add(fragment.mmWidth);
        mmSize.add(fragment.mmHeight);
        String pxSizeJson = new Gson().toJson(pxSize);
        String mmSizeJson = new Gson().toJson(mmSize);
        // The fragment keeps these JSON strings as well as sending them.
        fragment.beautyJson = new Gson().toJson(fragment.beautyParams);
        fragment.faceJson = new Gson().toJson(fragment.faceParams);
        // Only a custom spec sends its own size and file settings
        String customSpecJson;
        if (CommonUtils.isCustomSpec(fragment.context, fragment.specId)) {
            CustomSpecRequest request = new CustomSpecRequest(fragment.pxWidth, fragment.pxHeight, fragment.mmWidth,
                    fragment.mmHeight, fragment.dpi, fragment.minFileSize, fragment.maxFileSize);
            customSpecJson = new Gson().toJson(request);
        } else {
            // Specs that are not custom send an empty string, not null.
            customSpecJson = "";
        }
        String userId = PrefsUtils.getUserId(fragment.context);
        fragment.viewModel.submitOrder(fragment, fragment.picId, fragment.specName, fragment.sourceUrl, "", "", "", "",
                fragment.bgColor, fragment.specId, fragment.clothes, pxSizeJson, mmSizeJson, fragment.beautyJson,
                fragment.faceJson, "0", customSpecJson, userId);
    }
}
