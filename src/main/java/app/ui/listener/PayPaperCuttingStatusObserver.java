/*
 * Handles a paper cutting payment status reply: "0" queries again through the payment view model,
 * "1" counts as paid, and anything else counts as failed. On direct pay, success downloads the
 * result image through Glide into PayPaperCuttingBitmapTarget, which saves it. Otherwise, a
 * logged-in user gets the rich user data reloaded. Failure and exhausted retries send direct-pay
 * users to the order list.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.AnalyticsUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

public final class PayPaperCuttingStatusObserver implements Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCuttingStatusObserver(PayPaperCuttingActivity payPaperCuttingActivity) {
        this.activity = payPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayPaperCuttingActivity activity = this.activity;
        OrderStatusResponse orderStatusResponse = (OrderStatusResponse) obj;
        String status = orderStatusResponse.getStatus();
        if ("0".equals(status)) {
            // Payment not confirmed yet: query the status again, at most three times
            if (activity.retryCount < 3) {
                activity.retryCount++;
                LoadingDialogUtils.show(activity, activity.getResources().getString(2131689760));
                activity.paymentViewModel.queryOrderStatus(activity, activity.payOrderNo);
            } else {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(2131690091));
                if (activity.isDirectPay) {
                    activity.goToOrderList();
                }
            }
        } else if ("1".equals(status)) {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(2131690090));
            if (activity.isDirectPay) {
                AnalyticsUtils.reportPaySource("工具");
                // RESOURCE caching stores the decoded result on disk rather than the raw download.
                Glide.with(activity.context).asBitmap().load(activity.resPicUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new PayPaperCuttingBitmapTarget(activity));
            } else {
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.showPermissionToast(true);
                    activity.addressViewModel.loadUserRich(activity);
                }
                // The pay page analytics event fires for every non-direct success, whether or not
                // the user is logged in.
                AnalyticsUtils.reportPayPage("裁剪冲印支付页");
            }
        } else {
            // Any status other than "0" or "1", including null, lands here.
            ToastUtils.showErrorToast(activity, activity.getResources().getString(2131690089));
            if (activity.isDirectPay) {
                activity.goToOrderList();
            }
        }
    }
}
