/*
 * Acts on an order-status reply for PayEleSizeActivity. Status "0" re-queries through
 * payViewModel, using pendingCount as the counter. Status "1" tracks analytics, may reload user
 * data, then builds a save path and downloads picUrl to it through priceViewModel. Any other
 * status shows the failure toast. When useDefaultPrice is set, the give-up and failure paths leave
 * through goToMainWithOrder.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;
import androidx.lifecycle.Observer;
import app.util2.BackgroundColorRepository;

public final class PayEleSizeStatusObserver implements Observer {
    public final PayEleSizeActivity activity;

    public PayEleSizeStatusObserver(PayEleSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        OrderStatusResponse response = (OrderStatusResponse) object;
        // Any open loading dialog is closed on entry. The retry and success paths then open a
        // fresh one.
        LoadingDialogUtils.dismissLoading();
        String status = response.getStatus();
        if ("0".equals(status)) {
            // Starting from 0, three "0" replies trigger re-queries and the fourth gives up.
            // pendingCount is not reset here.
            if (activity.pendingCount < 3) {
                activity.pendingCount++;
                LoadingDialogUtils.showLoading(activity, activity.getResources().getString(R.string.refresh_order_status));
                activity.payViewModel.queryOrderStatus(activity, activity.orderNo);
            } else {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.pay_pending));
                if (activity.useDefaultPrice) {
                    activity.goToMainWithOrder();
                }
            }
        } else if ("1".equals(status)) {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.pay_success));
            // useDefaultPrice chooses which analytics call runs and skips the user-data reload.
            // The download below happens in both cases.
            if (activity.useDefaultPrice) {
                AnalyticsUtils.trackToolClick("工具");
            } else {
                if (PrefsUtils.isLoggedIn(activity)) {
                    activity.setLoading(true);
                    activity.priceViewModel.loadUserRich(activity);
                }
                AnalyticsUtils.trackPage("修改文件大小支付页");
            }
            String defaultFile = activity.defaultPrefix;
            // The defaultPrefix directory is created when missing, so the path built below has an
            // existing parent.
            if (!FileUtils.fileExists(defaultFile)) {
                FileUtils.createDirectory(defaultFile);
            }
            // couponCode receives the extension of picUrl and remark the current time in
            // ALL_TIME_HMS format. Both values feed tradeNo.
            activity.couponCode = CommonUtils.getImageExtension(activity.picUrl);
            activity.remark = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
            // For example, prefix P, time T and extension E give P/T_ followed by the fixed suffix
            // and then E.
            activity.tradeNo = activity.defaultPrefix + "/" + activity.remark + "_修改文件大小" + activity.couponCode;
            String picUrl = activity.picUrl;
            LoadingDialogUtils.showLoading(activity, activity.getResources().getString(R.string.saving_image));
            // picUrl and the tradeNo path go to downloadFile while the saving-image dialog is
            // shown.
            activity.priceViewModel.downloadFile(activity, picUrl, activity.tradeNo);
        } else {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.pay_failed));
            if (activity.useDefaultPrice) {
                activity.goToMainWithOrder();
            }
        }
    }
}
