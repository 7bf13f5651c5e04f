/*
 * LiveData observer for the main screen that only dismisses the shared loading dialog on each
 * change; it ignores both the value and the held activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

import app.util.LoadingDialogUtils;

public final class MainLoadingObserver implements Observer {
    public final MainActivity activity;

    public MainLoadingObserver(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
