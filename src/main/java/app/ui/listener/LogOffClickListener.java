/*
 * Opens a confirmation dialog when the log-off view is clicked. The title, message and both button
 * labels come from string resources, and the dialog's button presses go to a LogOffListener bound
 * to the same activity.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.LogOffActivity;

import app.ui.dialog.TwoButtonDialog;

public final class LogOffClickListener implements View.OnClickListener {
    public final LogOffActivity activity;

    public LogOffClickListener(LogOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LogOffActivity logOffActivity = activity;
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(logOffActivity.context);
        twoButtonDialog.title = logOffActivity.getResources().getString(R.string.logoff_tip);
        twoButtonDialog.message = logOffActivity.getResources().getString(R.string.logoff_message);
        twoButtonDialog.cancelText = logOffActivity.getResources().getString(R.string.cancel);
        twoButtonDialog.confirmText = logOffActivity.getResources().getString(R.string.confirm);
        // The button listener is set before show(), so the dialog is fully set up when it appears.
        twoButtonDialog.setOnClickBottomListener(new LogOffListener(logOffActivity));
        twoButtonDialog.show();
    }
}
