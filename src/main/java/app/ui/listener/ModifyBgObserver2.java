package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;

import app.util.LoadingDialogUtils;

/**
 * Only closes the loading dialog. The changed value is ignored.
 */
public final class ModifyBgObserver2 implements b.o.p {
    public final ModifyBgActivity activity;

    @Override
    public final void onChanged(Object o) {
                LoadingDialogUtils.dismiss();
    }

    public ModifyBgObserver2(ModifyBgActivity activity) {
        this.activity = activity;
    }
}
