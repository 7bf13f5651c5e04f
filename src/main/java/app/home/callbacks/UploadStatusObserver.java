package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

/**
 * Closes the loading dialog on every change (LoadingDialogUtils.dismiss()); the posted Boolean itself is ignored.
 */
public final class UploadStatusObserver implements Observer<Boolean> {

    public static final UploadStatusObserver INSTANCE = new UploadStatusObserver();

    public UploadStatusObserver() { }

    @Override
    public final void onChanged(Boolean contextSet) {
        LoadingDialogUtils.dismiss();
    }
}
