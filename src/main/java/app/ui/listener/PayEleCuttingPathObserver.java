/*
 * When a non-empty path arrives, it is stored as photoId and saveElectronicPhoto is called right
 * away, so photoId is updated before the save starts; null or empty values are ignored.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import androidx.lifecycle.Observer;

public final class PayEleCuttingPathObserver implements Observer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingPathObserver(PayEleCuttingActivity payEleCuttingActivity) {
        this.activity = payEleCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String filePath = (String) obj;
        if (!TextUtils.isEmpty(filePath)) {
            this.activity.photoId = filePath;
            this.activity.saveElectronicPhoto();
        }
    }
}
