/*
 * Click handler for the photo cutting screen that calls startMatisse only when two clicks come
 * close together.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.PhotoCuttingActivity;

public final class PhotoCuttingClickListener implements View.OnClickListener {
    public final PhotoCuttingActivity activity;

    public PhotoCuttingClickListener(PhotoCuttingActivity photoCuttingActivity) {
        this.activity = photoCuttingActivity;
    }

    @Override
    public final void onClick(View view) {
        PhotoCuttingActivity photoCuttingActivity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - photoCuttingActivity.lastClickTime;
        // The time is stored on every click, so each click is compared with the one before it. For
        // example, clicks at 1000 and 1300 ms give 300 and trigger; a later click at 2000 gives
        // 700 and does not. Equal timestamps give 0 and are excluded.
        photoCuttingActivity.lastClickTime = currentTimeMillis;
        // Two clicks within 500 ms count as a double click
        if (0 < j && j < 500) {
            photoCuttingActivity.startMatisse();
        }
    }
}
