/*
 * On any change, registers the file at the path held in cutType with the media scanner if it
 * exists, then tells the activity the image is saved.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.util.FileUtils;

public final class OrderEleCuttingObserver implements Observer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingObserver(OrderEleCuttingActivity orderEleCuttingActivity) {
        this.activity = orderEleCuttingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OrderEleCuttingActivity activity = this.activity;
        if (FileUtils.fileExists(activity.cutType)) {
            FileUtils.scanMediaFile(activity.context, activity.cutType);
        }
        // onImageSaved is called even when the file is missing, so the activity is notified either
        // way.
        activity.onImageSaved();
    }
}
