/*
 * Closes the loading dialog whenever the observed value changes. The value itself is ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;

import app.util.LoadingDialogUtils;

public final class ModifyBgObserver3 implements Observer {
    public final ModifyBgActivity activity;

    public ModifyBgObserver3(ModifyBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingDialogUtils.dismiss();
    }
}
