/*
 * Handles an order-status response on OrderEleBgActivity. Status "0" queries the order again by
 * alipayOrderNo a limited number of times. Status "1" shows a toast and then follows one of two
 * refresh paths. Any other status, null included, shows a different toast. The retry counter lives
 * on the activity and is not reset here.
 */
package app.ui.listener;

import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;

public final class OrderEleBgStatusObserver implements Observer {
    public final OrderEleBgActivity activity;

    public OrderEleBgStatusObserver(OrderEleBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderStatusResponse response = (OrderStatusResponse) o;
        String status = response.getStatus();
        if ("0".equals(status)) {
            // query the status again, at most three times
            int retryCount = activity.retryCount;
            // Counter values 0, 1 and 2 each lead to a new query with the loading dialog shown. A
            // "0" that arrives once the counter has reached 3 only shows the toast.
            if (retryCount < 3) {
                activity.retryCount = retryCount + 1;
                LoadingDialogUtils.show(activity, activity.getResources().getString(2131689760));
                activity.payViewModel.queryOrderStatus(activity, activity.alipayOrderNo);
            } else {
                ToastUtils.show(activity, activity.getResources().getString(2131690091));
            }
        } else if ("1".equals(status)) {
            ToastUtils.show(activity, activity.getResources().getString(2131690090));
            // When isSelected is true, the order details reload and UpdateOrderEleEvent(true) is
            // posted. Otherwise user data reloads, but only for a logged-in user. payAmount goes
            // to trackOrderPay or to trackNewPay to match, and trackNewPay runs even when the user
            // is logged out.
            if (activity.isSelected) {
                activity.loadOrderDetails();
                EventBus.getDefault().post(new UpdateOrderEleEvent(true));
                AnalyticsUtils.trackOrderPay(activity.payAmount);
            } else {
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.showLoading(true);
                    activity.appViewModel.loadUserRich(activity);
                }
                AnalyticsUtils.trackNewPay(activity.payAmount);
            }
        } else {
            ToastUtils.show(activity, activity.getResources().getString(2131690089));
        }
    }
}
