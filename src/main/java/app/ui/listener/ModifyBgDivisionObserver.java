/*
 * Reacts to a segmentation result by starting SelectColorActivity. The extras carry the result
 * URL, the activity's path field and the image's pixel size.
 */
package app.ui.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.DivisionResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SelectColorActivity;

public final class ModifyBgDivisionObserver implements Observer {
    public final ModifyBgActivity activity;

    public ModifyBgDivisionObserver(ModifyBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ModifyBgActivity modifyBgActivity = activity;
        DivisionResponse divisionResponse = (DivisionResponse) o;
        String resPic = divisionResponse.getResurl();
        Bundle bundle = new Bundle();
        // The receiving screen reads these four extras under the keys "originalUrl", "resPic",
        // "px_width" and "px_height". Renaming a key on only one side breaks the hand-off.
        bundle.putString("originalUrl", modifyBgActivity.unusedPath);
        bundle.putString("resPic", resPic);
        bundle.putInt("px_width", modifyBgActivity.imageWidth);
        bundle.putInt("px_height", modifyBgActivity.imageHeight);
        modifyBgActivity.openActivityWithExtras(SelectColorActivity.class, bundle);
    }
}
