/*
 * Handles a polled order status. "1" counts as paid, "0" as unpaid and retried, and any other
 * value as unconfirmed. A paid single purchase is tracked and goes to the main tab. A paid VIP
 * purchase is tracked and, for a logged-in user, reloads user info behind a loading state. The
 * activity's clickState field counts re-queries, so the count persists between calls.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.OrderStatusResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.util.AnalyticsUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

public final class PayEleStatusObserver implements Observer {

    private final PayEleActivity activity;

    public @Override
    void onChanged(Object o) {
        PayEleActivity payActivity = this.activity;
        OrderStatusResponse response = (OrderStatusResponse) o;

        String status = response.getStatus();

        if ("0".equals(status)) {
            // 未支付 0
            int count = payActivity.clickState;
            // 最多重新查询3次
            if (count < 3) {
                payActivity.clickState = count + 1;
                payActivity.queryOrderStatus();
            } else {
                // 支付结果
                String tips = payActivity.getResources().getString(R.string.toast_payment_unknown);
                ToastUtils.showErrorToast(payActivity, tips);

                // Only single purchases leave for the main tab here; for a VIP purchase the screen
                // stays open.
                if (payActivity.isSingleBuy) {
                    payActivity.jumpToMainTab();
                }

            }
        } else if ("1".equals(status)) {
            // 已支付 1
            String tips = payActivity.getResources().getString(R.string.toast_payment_success);
            ToastUtils.showErrorToast(payActivity, tips);

            // 是否单点购买
            if (payActivity.isSingleBuy) {
                // 打点
                AnalyticsUtils.trackSingleBuy(payActivity.analyticsSource);
                // 单点购买成功，跳转主页
                payActivity.jumpToMainTab();
            } else {
                // 打点
                AnalyticsUtils.trackVipBuy(payActivity.analyticsSource);
                // 购买VIP成功，重新同步用户信息
                // 用户是否已经登录
                boolean isLogued = PrefsUtils.isLoggedIn(payActivity);
                // A logged-out user gets no reload and no loading state.
                if (isLogued) {
                    payActivity.setLoading(true);
                    payActivity.userViewModel.loadUserRich(payActivity);
                }
            }

        } else {
            // 其它状态均当作未支付
            String tips = payActivity.getResources().getString(R.string.toast_confirm_payment);
            // A null status also ends up in this branch, because "0".equals(null) and
            // "1".equals(null) are both false.
            ToastUtils.showErrorToast(payActivity, tips);
            // 是否单点购买
            if (payActivity.isSingleBuy) {
                // 单点购买失败，回到首页
                payActivity.jumpToMainTab();
            }
        }
    }

    public PayEleStatusObserver(PayEleActivity payActivity) {
        this.activity = payActivity;
    }
}
