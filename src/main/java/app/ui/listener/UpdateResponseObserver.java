/*
 * Stores the observed ResponseBody on the activity, then starts a new thread running writeRunnable
 * and keeps it in downloadThread. The body is set before the thread starts.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.UpdateActivity;

import okhttp3.ResponseBody;

public final class UpdateResponseObserver implements Observer {
    public final UpdateActivity activity;

    public UpdateResponseObserver(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.responseBody = (ResponseBody) value;
        (activity.downloadThread = new Thread(activity.writeRunnable)).start();
    }
}
