/*
 * Dismisses the loading dialog each time the observed value changes, whatever that value is;
 * nothing else on ModifySizeActivity is touched.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class ModifySizeLoadingObserver implements Observer {
    public final ModifySizeActivity activity;

    public ModifySizeLoadingObserver(ModifySizeActivity modifySizeActivity) {
        this.activity = modifySizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.hideLoadingDialog();
    }
}
