/*
 * Sends the fragment's current photo settings to savePic when the observed event fires and ignores
 * the event's value. Pixel and millimetre sizes become two-item JSON arrays, the fair level and
 * background list are serialised and also kept on the fragment, and a CustomSpecRequest JSON is
 * added only for custom specs.
 */
package app.home.callbacks;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.CustomSpecRequest;

import java.util.ArrayList;

import app.util.CommonUtils;
import app.util.PrefsUtils;

public final class UploadDoneObserver implements androidx.lifecycle.Observer {
    public final BeautyFragment order;

    public UploadDoneObserver(BeautyFragment order) {
        this.order = order;
    }

    @Override
    public final void onChanged(Object value) {
        BeautyFragment fragment = this.order;
        ArrayList<Integer> pxSize = new ArrayList<>();
        pxSize.add(fragment.pxWidth);
        pxSize.add(fragment.pxHeight);
        ArrayList<Integer> mmSize = new ArrayList<>();
        mmSize.add(fragment.sizeWidth);
        mmSize.add(fragment.sizeHeight);
        // Width comes first, so pxWidth 413 and pxHeight 579 serialise to [413,579].
        String pxSizeJson = new Gson().toJson(pxSize);
        String mmSizeJson = new Gson().toJson(mmSize);
        // These two JSON strings are written back to the fragment before savePic, so the fragment
        // holds the last values sent.
        fragment.fairLevelJson = new Gson().toJson(fragment.fairLevel);
        fragment.colorsJson = new Gson().toJson(fragment.backgroundList);
        // Only a custom spec sends its own size and file settings
        String customSpecJson;
        if (CommonUtils.isCustomSpec(fragment.context, fragment.specId)) {
            CustomSpecRequest request = new CustomSpecRequest(fragment.pxWidth, fragment.pxHeight, fragment.sizeWidth,
                    fragment.sizeHeight, fragment.dpi, fragment.fileMinSize, fragment.fileMaxSize);
            customSpecJson = new Gson().toJson(request);
        } else {
            customSpecJson = "";
        }
        // The user id is read from preferences on each change.
        String userId = PrefsUtils.getUserId(fragment.context);
        fragment.colorViewModel.savePic(fragment, fragment.pendingKey, fragment.picName, fragment.pendingTitle, "", "", "", "",
                fragment.currentImageUrl, fragment.specId, fragment.clothesId, mmSizeJson, pxSizeJson, fragment.fairLevelJson,
                fragment.colorsJson, "0", customSpecJson, userId);
    }
}
