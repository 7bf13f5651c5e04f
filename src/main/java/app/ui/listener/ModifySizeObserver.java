/*
 * Closes the loading dialog whenever a String result arrives for the size-modification screen; the
 * string itself is not used.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import app.util.LoadingDialogUtils;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class ModifySizeObserver implements Observer {
    public final ModifySizeActivity activity;

    @Override
    public final void onChanged(Object o) {
        ModifySizeActivity modifySizeActivity = this.activity;
        String str = (String) o;
        Objects.requireNonNull(modifySizeActivity);
        // Runs for any emitted value, including null, because the cast of null succeeds and the
        // value is never dereferenced.
        LoadingDialogUtils.dismiss();
    }

    public ModifySizeObserver(ModifySizeActivity modifySizeActivity) {
        this.activity = modifySizeActivity;
    }
}
