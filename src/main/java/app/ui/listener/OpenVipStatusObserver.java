/*
 * Handles an order-status reply on OpenVipActivity. Status "0" triggers another query through
 * orderViewModel, and after the retries run out it shows the pay-pending toast. Status "1" shows
 * the success toast, reloads the user's data when logged in, and tracks an analytics page. Any
 * other status, including null, shows the failure toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class OpenVipStatusObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipStatusObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        OrderStatusResponse response = (OrderStatusResponse) object;
        String status = response.getStatus();
        if ("0".equals(status)) {
            // currentTab serves as the retry counter and is never reset here. Starting from 0, it
            // allows three re-queries (0 to 1, 1 to 2, 2 to 3), and the fourth "0" reply gets the
            // toast.
            if (activity.currentTab < 3) {
                activity.currentTab++;
                // A loading dialog is opened before each re-query. This observer does not close
                // it.
                LoadingDialogUtils.showLoading(activity, activity.getResources().getString(R.string.refresh_order_status));
                activity.orderViewModel.queryOrderStatus(activity, activity.orderNo);
            } else {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.pay_pending));
            }
        } else if ("1".equals(status)) {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.pay_success));
            if (PrefsUtils.isLoggedIn(activity)) {
                activity.refreshing = true;
                activity.setLoading(true);
                activity.vipViewModel.loadUserRich(activity);
            }
            // The page is tracked on every "1" reply, whether or not the user is logged in.
            AnalyticsUtils.trackPage(activity.analyticsSource);
        } else {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.pay_failed));
        }
    }
}
