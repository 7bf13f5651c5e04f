/*
 * Dismisses the loading dialog on FeedbackActivity whenever the observed value changes; the value
 * is not read, so any emission ends the wait.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class FeedbackObserver implements Observer {
    public final FeedbackActivity activity;

    @Override
    public final void onChanged(Object o) {
                LoadingDialogUtils.dismiss();
    }

    public FeedbackObserver(FeedbackActivity activity) {
        this.activity = activity;
    }
}
