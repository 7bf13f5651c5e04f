package app.ui.listener;

import app.util.AnalyticsUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import common.JsonUtils;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles an order status result. "0" retries the query, "1" confirms payment, and any other
 * status, null included, shows a failure toast.
 */
public final class OrderPaperCuttingStatusObserver implements b.o.p {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingStatusObserver(OrderPaperCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderStatusResponse response = (OrderStatusResponse) o;
        String status = response.getStatus();
        if ("0".equals(status)) {
            // query the status again, at most three times
            int retryCount = activity.statusRetryCount;
            // The counter is kept on the activity, so the three-retry cap holds across callbacks.
            // The fourth "0" shows a toast and stops querying.
            if (retryCount < 3) {
                activity.statusRetryCount = retryCount + 1;
                activity.statusViewModel.queryOrderStatus(activity, activity.orderId);
            } else {
                ToastUtils.show(activity, activity.getResources().getString(2131690091));
            }
        } else if ("1".equals(status)) {
            ToastUtils.show(activity, activity.getResources().getString(2131690090));
            // Existing orders reload their details and post an update event. New orders fetch user
            // info only when logged in.
            if (activity.isExistingOrder) {
                activity.showLoading(true);
                activity.detailsViewModel.getOrderDetails(activity, activity.orderNumber);
                JsonUtils.applyFlag(true, EventBus.getDefault()).post(new UpdateOrderPaperEvent(true));
                AnalyticsUtils.trackOrderPay(activity.payAmount);
            } else {
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.showLoading(true);
                    activity.userViewModel.getUserInfo(activity);
                }
                AnalyticsUtils.trackNewPay(activity.payAmount);
            }
        } else {
            ToastUtils.show(activity, activity.getResources().getString(2131690089));
        }
    }
}
