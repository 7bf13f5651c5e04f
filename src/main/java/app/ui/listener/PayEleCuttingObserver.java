/*
 * Handles the order-status result on the paid cutting screen, re-querying a limited number of
 * times while the status is "0". With useDefaultPrice, success loads the paid resource image, and
 * failure returns to the main screen.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

public final class PayEleCuttingObserver implements Observer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingObserver(PayEleCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PayEleCuttingActivity activity = this.activity;
        OrderStatusResponse statusResponse = (OrderStatusResponse) o;
        String status = statusResponse.getStatus();
        if ("0".equals(status)) {
            // Each "0" reply increments pendingCount and re-queries by orderId. Starting from 0,
            // up to three re-queries happen before the failure toast.
            if (activity.pendingCount < 3) {
                activity.pendingCount += 1;
                LoadingDialogUtils.show(activity, activity.getResources().getString(R.string.text_loading_order_status));
                activity.orderViewModel.queryOrderStatus(activity, activity.orderId);
            } else {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.text_loading_order_status_failed));
                if (activity.useDefaultPrice) {
                    activity.returnToMain();
                }
            }
        } else if ("1".equals(status)) {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.text_pay_completed));
            if (activity.useDefaultPrice) {
                // The analytics label here is a fixed string rather than a field of the activity.
                AnalyticsUtils.reportOrderPay("\u5de5\u5177");
                // Loading resPicUrl is the step that follows a successful payment at the default
                // price.
                activity.loadResourceImage(activity.resPicUrl, true);
            } else {
                // Otherwise the user's data is reloaded only when logged in, and the VIP payment
                // is reported with a fixed label in either case.
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.showPermissionToast(true);
                    activity.productViewModel.loadUserRich(activity);
                }

                AnalyticsUtils.reportVipPay("\u88c1\u526a\u7535\u5b50\u652f\u4ed8\u9875");
            }
        } else {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.text_loading_order_status_invalid));
            // As with a failed status query, an unknown status leaves the screen only when
            // useDefaultPrice is set.
            if (activity.useDefaultPrice) {
                activity.returnToMain();
            }
        }
    }
}
