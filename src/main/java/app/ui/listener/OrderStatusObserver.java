/*
 * Handles an order-status result on the order details screen, re-querying a limited number of
 * times while the status is "0".
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.JsonUtils;
import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

public final class OrderStatusObserver implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderStatusObserver(OrderEleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderEleDetailsActivity activity = this.activity;
        OrderStatusResponse statusResponse = (OrderStatusResponse) o;
        String status = statusResponse.getStatus();
        if ("0".equals(status)) {
            // Each "0" reply increments loadingState and re-queries, which leads back here.
            // Starting from 0, up to three re-queries happen; the fourth "0" shows the failure
            // toast instead.
            if (activity.loadingState < 3) {
                activity.loadingState += 1;
                LoadingDialogUtils.show(activity, activity.getResources().getString(R.string.text_loading_order_status));
                activity.payViewModel.queryOrderStatus(activity, activity.orderNumber);
            } else {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.text_loading_order_status_failed));
            }
        } else if ("1".equals(status)) {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.text_pay_completed));
            // With isDefaultSelected, the paid order is refreshed: its details are reloaded, an
            // UpdateOrderPaperEvent(true) is posted on the default EventBus, and an order payment
            // is reported with the activity's analytics source.
            if (activity.isDefaultSelected) {
                activity.showPermissionToast(true);
                activity.detailsViewModel.loadOrderDetail(activity, activity.orderId);
                JsonUtils.prepareBus(true, EventBus.getDefault()).post(new UpdateOrderPaperEvent(true));
                AnalyticsUtils.reportOrderPay(activity.analyticsSource);
            } else {
                // Otherwise the user's data is reloaded only when logged in, but the VIP payment
                // is reported in either case.
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.showPermissionToast(true);
                    activity.accountViewModel.loadUserRich(activity);
                }
                AnalyticsUtils.reportVipPay(activity.analyticsSource);
            }
        } else {
            // Any status other than "0" or "1", including null, shows the invalid-status toast.
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.text_loading_order_status_invalid));
        }
    }
}
