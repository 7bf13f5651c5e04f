/*
 * LiveData observer for the scan result screen that ignores the emitted value and passes a message
 * from a string resource to the activity's error display.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ScanResultActivity;

public final class ScanResultErrorObserver implements androidx.lifecycle.Observer {
    public final ScanResultActivity activity;

    public ScanResultErrorObserver(final ScanResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final ScanResultActivity activity = this.activity;
        activity.showError(activity.getResources().getString(2131689605));
    }
}
