/*
 * Turns two clicks less than 500 ms apart into a call to openMatisse. The activity's lastClickTime
 * field is the timestamp shared between successive clicks.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

public final class ModifySizeClickListener implements View.OnClickListener {

    private final ModifySizeActivity activity;

    public @Override
    void onClick(View view) {
        ModifySizeActivity sizeActivity = this.activity;

        // 双击事件
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - sizeActivity.lastClickTime;
        // Stored before the check, so a third quick click is compared with the second: clicks at
        // 0, 300 and 600 ms call openMatisse at 300 and again at 600.
        sizeActivity.lastClickTime = currentTime;
        // A zero or negative gap, as when the clock moves backwards, does not count as a double
        // click.
        if (0L < timeInterval && timeInterval < 500L) {
            sizeActivity.openMatisse();
        }
    }

    public ModifySizeClickListener(ModifySizeActivity sizeActivity) {
        this.activity = sizeActivity;
    }
}
