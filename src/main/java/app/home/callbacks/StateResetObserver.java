package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

/**
 * Shows the loading dialog on every change; the posted Boolean itself is ignored.
 */
public final class StateResetObserver implements Observer<Boolean> {

    public static final StateResetObserver instance = new StateResetObserver();

    public StateResetObserver() { }

    @Override
    public final void onChanged(Boolean contextSet) {
        LoadingDialogUtils.show();
    }
}
