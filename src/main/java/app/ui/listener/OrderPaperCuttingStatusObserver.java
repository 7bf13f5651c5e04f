/*
 * Handles an order-status response on OrderPaperCuttingActivity. Status "0" queries the order
 * again by payOrderNo while pollCount is below 3. Status "1" shows a toast and reloads either the
 * order detail or the user data. Any other status, null included, shows a third toast.
 */
package app.ui.listener;

import app.util.AnalyticsUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.util.JsonUtils;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import org.greenrobot.eventbus.EventBus;

public final class OrderPaperCuttingStatusObserver implements androidx.lifecycle.Observer {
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
            int retryCount = activity.pollCount;
            // pollCount values 0, 1 and 2 each lead to a query. No loading dialog is shown on this
            // path.
            if (retryCount < 3) {
                activity.pollCount = retryCount + 1;
                activity.payViewModel.queryOrderStatus(activity, activity.payOrderNo);
            } else {
                ToastUtils.show(activity, activity.getResources().getString(2131690091));
            }
        } else if ("1".equals(status)) {
            ToastUtils.show(activity, activity.getResources().getString(2131690090));
            // When normalPriceSelected is true, the loading indicator is shown before
            // loadOrderDetail runs for orderId. UpdateOrderPaperEvent(true) is posted through the
            // bus that JsonUtils.applyFlag returns, and analyticsSource is tracked as an order
            // payment.
            if (activity.normalPriceSelected) {
                activity.showLoading(true);
                activity.orderViewModel.loadOrderDetail(activity, activity.orderId);
                JsonUtils.applyFlag(true, EventBus.getDefault()).post(new UpdateOrderPaperEvent(true));
                AnalyticsUtils.trackOrderPay(activity.analyticsSource);
            } else {
                // A logged-out user skips the user-data reload, but trackNewPay still records the
                // payment.
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.showLoading(true);
                    activity.userViewModel.loadUserRich(activity);
                }
                AnalyticsUtils.trackNewPay(activity.analyticsSource);
            }
        } else {
            ToastUtils.show(activity, activity.getResources().getString(2131690089));
        }
    }
}
