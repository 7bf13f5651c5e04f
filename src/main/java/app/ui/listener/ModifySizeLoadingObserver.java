package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import app.util.LoadingDialogUtils;
import b.o.p;

public final class ModifySizeLoadingObserver implements p {
    public final ModifySizeActivity activity;

    public ModifySizeLoadingObserver(ModifySizeActivity modifySizeActivity) {
        this.activity = modifySizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any change, whatever its value, only hides the loading dialog.
        LoadingDialogUtils.hideLoadingDialog();
    }
}
