/*
 * Closes the loading dialog on ModifyBgActivity whenever the observed value changes; the value is
 * not read, so any emission ends the wait.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class ModifyBgObserver2 implements Observer {
    public final ModifyBgActivity activity;

    @Override
    public final void onChanged(Object o) {
                LoadingDialogUtils.dismiss();
    }

    public ModifyBgObserver2(ModifyBgActivity activity) {
        this.activity = activity;
    }
}
