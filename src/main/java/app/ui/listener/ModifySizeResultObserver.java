/*
 * Receives the result path of a size change and opens PayEleSizeActivity with that path plus the
 * image's pixel width, height and file size.
 */
package app.ui.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

public final class ModifySizeResultObserver implements Observer {
    public final ModifySizeActivity activity;

    public ModifySizeResultObserver(ModifySizeActivity modifySizeActivity) {
        this.activity = modifySizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ModifySizeActivity activity = this.activity;
        // The emitted value must be a String; it is kept on the activity before being forwarded.
        activity.unusedPath = (String) obj;
        Bundle bundle = new Bundle();
        bundle.putString("resPicUrl", activity.unusedPath);
        // Width, height and size are taken from the activity as they stand at the moment of
        // emission.
        bundle.putInt("px_width", activity.imageWidth);
        bundle.putInt("px_height", activity.imageHeight);
        bundle.putLong("file_size", activity.imageFileSize);
        activity.openActivityWithExtras(PayEleSizeActivity.class, bundle);
    }
}
