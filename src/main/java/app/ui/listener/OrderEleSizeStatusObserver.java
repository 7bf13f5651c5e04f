/*
 * Reacts to an order-status response on OrderEleSizeActivity. Status "0" queries again through
 * payViewModel while retryCount allows it, then gives up with a message. Status "1" shows a
 * success toast and reloads either the order detail or the user's data. Any other status,
 * including null, shows a failure toast. The retry counter is a field on the activity, so it
 * carries over from one emission to the next.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;

public final class OrderEleSizeStatusObserver implements Observer {
    public final OrderEleSizeActivity activity;

    @Override
    public final void onChanged(Object o) {
        OrderStatusResponse response = (OrderStatusResponse) o;
        String status = response.getStatus();
        if ("0".equals(status)) {
            // Order not paid yet: query again, up to three times
            if ((activity.retryCount < 3)) {
                activity.retryCount++;
                LoadingDialogUtils.show(activity, activity.getResources().getString(R.string.check_status_text));
                activity.payViewModel.queryOrderStatus(activity, activity.photoId);
            } else {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.check_status_message));
            }
        } else if ("1".equals(status)) {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.check_buy_success_status));
            // isDefaultSelected picks the path: true reloads the order detail, broadcasts
            // UpdateOrderEleEvent(true) and records a pay success; false reloads user data only
            // when logged in, then records pay finished.
            if (activity.isDefaultSelected) {
                activity.setLoading(true);
                activity.orderViewModel.loadOrderDetail(activity, activity.orderId);
                EventBus
                        .getDefault()
                        .post(new UpdateOrderEleEvent(true));
                AnalyticsUtils.trackPaySuccess(activity.analyticsSource);
            } else {
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.setLoading(true);
                    activity.photoViewModel.loadUserRich(activity);
                }
                AnalyticsUtils.trackPayFinished(activity.analyticsSource);
            }
        } else {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.check_buy_fail_status));
        }
    }

    public OrderEleSizeStatusObserver(OrderEleSizeActivity activity) {
        this.activity = activity;
    }
}
