/*
 * Reacts to a completed paper order step. It runs the chosen share action, reports the share
 * channel and photo quality to analytics, then reloads the order details and posts an update
 * event.
 */
package app.ui.listener;

import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;
import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.AnalyticsUtils;

public final class OrderPaperDetailsShareObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsShareObserver(OrderPaperDetailsActivity orderPaperDetailsActivity) {
        this.activity = orderPaperDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderPaperDetailsActivity activity = this.activity;
        // shareType "1" opens the options dialog. "2" and "3" share the image URIs to an app with
        // different numeric arguments and keep the returned URIs in uriList. Any other value
        // shares nothing, but the remaining steps still run.
        if ("1".equals(activity.shareType)) {
            activity.showOptionsDialog();
            AnalyticsUtils.reportShareChannel("相册");
        } else if ("2".equals(activity.shareType)) {
            activity.uriList = BackgroundColorRepository.shareImagesToApp(activity, activity.imageUris, 0, 500);
            AnalyticsUtils.reportShareChannel("微信");
        } else if ("3".equals(activity.shareType)) {
            activity.uriList = BackgroundColorRepository.shareImagesToApp(activity, activity.imageUris, 2, 600);
            AnalyticsUtils.reportShareChannel("QQ");
        }
        // Any qualityType other than "1", including null, is reported with the second quality
        // label.
        if ("1".equals(activity.qualityType)) {
            AnalyticsUtils.reportPhotoQuality("标准");
        } else {
            AnalyticsUtils.reportPhotoQuality("高清");
        }
        activity.showPermissionToast(true);
        activity.photoViewModel.loadOrderDetail(activity, activity.orderId);
        JsonUtils.postOrderEleEvent(true, EventBus.getDefault()).post(new UpdateOrderPaperEvent(true));
    }
}
