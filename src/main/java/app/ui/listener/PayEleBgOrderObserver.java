/*
 * Reacts to each order status result by dismissing the loading dialog first, then retrying the
 * query, running the success path or reporting failure. The activity's pageState serves as the
 * retry counter. autoPay chooses between the analytics-only and the user-refresh success paths,
 * and it decides whether a failure finishes the payment.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;
import app.util2.BackgroundColorRepository;

/**
 * 控制支付状态
 * 状态为 0 继续请求，最多三次
 * 状态为 1 处理支付成功
 */
public final class PayEleBgOrderObserver implements Observer {
    public final PayEleBgActivity activity;

    public PayEleBgOrderObserver(PayEleBgActivity payEleBgActivity) {
        this.activity = payEleBgActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayEleBgActivity activity = this.activity;
        OrderStatusResponse response = (OrderStatusResponse) obj;
        LoadingDialogUtils.dismiss();
        String status = response.getStatus();
        if ("0".equals(status)) {
            int count = activity.pageState;
            // With pageState starting at 0, pending results seen at 0, 1 and 2 each send one more
            // query. The next pending result, seen at 3, shows a toast instead.
            if (count < 3) {
                activity.pageState = count + 1;
                // Each retry shows the loading dialog again, which the next result dismisses at
                // the top of this method.
                LoadingDialogUtils.show(activity, activity.getResources().getString(2131689760));
                activity.orderViewModel.queryOrderStatus(activity, activity.tradeNo);
            } else {
                ToastUtils.show(activity, activity.getResources().getString(2131690091));
                if (activity.autoPay) {
                    activity.finishPay();
                }
            }
        } else if ("1".equals(status)) {
            ToastUtils.show(activity, activity.getResources().getString(2131690090));
            if (activity.autoPay) {
                AnalyticsUtils.trackPayCategory("\u5de5\u5177");
            } else {
                // Only a logged-in user gets the VIP state refresh and the user record reload.
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.refreshVipState(true);
                    activity.mainViewModel.loadUserRich(activity);
                }
                AnalyticsUtils.trackPayPage("\u6362\u80cc\u666f\u652f\u4ed8\u9875");
            }
            // Both directories are created if missing before loadBackground runs.
            if (!FileUtils.fileExists(activity.defaultDesc)) {
                FileUtils.createDirectory(activity.defaultDesc);
            }
            if (!FileUtils.fileExists(activity.defaultCode)) {
                FileUtils.createDirectory(activity.defaultCode);
            }
            // The image extension and a timestamp are stored on the activity first, then
            // loadBackground runs with the loading dialog showing.
            activity.extraTextA = CommonUtils.getImageExtension(activity.resPic);
            activity.extraTextB = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
            LoadingDialogUtils.show(activity, activity.getResources().getString(2131689763));
            activity.loadBackground(activity.resPic, true);
        } else {
            // Any status other than 0 or 1, including null, is treated as failure.
            ToastUtils.show(activity, activity.getResources().getString(2131690089));
            if (activity.autoPay) {
                activity.finishPay();
            }
        }
    }
}
