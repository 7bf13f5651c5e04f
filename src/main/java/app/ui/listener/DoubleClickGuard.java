/*
 * Click listener that calls openMatisse on the ModifyBgActivity when two clicks come less than 500
 * ms apart.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;

/**
 * 双击时触发
 */
public final class DoubleClickGuard implements View.OnClickListener {
    public final ModifyBgActivity activity;

    public DoubleClickGuard(ModifyBgActivity modifyBgActivity){
        super();
        this.activity = modifyBgActivity;
    }

    @Override
    public final void onClick(View v) {
        long current = System.currentTimeMillis();
        long interval = current - activity.lastClickTime;
        activity.lastClickTime = current;

        // lastClickTime is updated on every click, before this check. For example, clicks at 1000
        // and 1300 ms give a gap of 300 and open; a zero or negative gap is ignored.
        if (0L < interval){
            if (interval < 500L) {
                activity.openMatisse();
            }
        }
    }
}
