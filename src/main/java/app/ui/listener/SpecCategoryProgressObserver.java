/*
 * Observer on the spec category screen that dismisses the shared loading dialog on every emission
 * and ignores the value.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecCategoryActivity;

import app.util.LoadingDialogUtils;

import java.util.Objects;

public final class SpecCategoryProgressObserver implements androidx.lifecycle.Observer {
    public final SpecCategoryActivity activity;

    public SpecCategoryProgressObserver(SpecCategoryActivity specCategoryActivity) {
        this.activity = specCategoryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SpecCategoryActivity specCategoryActivity = this.activity;
        // The null check makes a listener built with a null activity throw before the dismiss.
        Objects.requireNonNull(specCategoryActivity);
        LoadingDialogUtils.dismissLoading();
    }
}
