/*
 * Closes the shared loading dialog each time the spec details screen's observed LiveData emits.
 * Neither the emitted value nor the stored activity is used.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import app.util.LoadingDialogUtils;

public final class SpecDetailsLoadingObserver implements Observer {
    public final SpecDetailsActivity activity;

    public SpecDetailsLoadingObserver(SpecDetailsActivity specDetailsActivity) {
        this.activity = specDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
