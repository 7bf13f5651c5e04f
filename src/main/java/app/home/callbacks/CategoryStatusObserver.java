package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

/**
 * Closes the loading dialog on every change (LoadingDialogUtils.dismiss()); the posted Boolean itself is ignored.
 */
public final class CategoryStatusObserver implements Observer<Boolean> {

    public static final CategoryStatusObserver INSTANCE = new CategoryStatusObserver();

    public CategoryStatusObserver() { }

    @Override
    public final void onChanged(Boolean contextSet) {
        LoadingDialogUtils.dismiss();
    }
}
