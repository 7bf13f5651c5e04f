/*
 * After an order is created, stores its id and starts payment according to payType. "1" uses
 * PayUtils with the Alipay order string, and "2" uses startWechatPay with the WeChat parameters. A
 * null response or any other payType does nothing.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import app.pay.PayUtils;
import app.util.JsonUtils;

//下单后发起支付
public final class PayEleCuttingOrderObserver implements androidx.lifecycle.Observer {
    public final PayEleCuttingActivity activity;

    @Override
    public final void onChanged(Object o) {
        PayEleCuttingActivity payEleCuttingActivity = this.activity;
        CashOrderResponse cashOrderResponse = (CashOrderResponse) o;
        // The literal is compared first, so a null payType falls through both branches without
        // throwing.
        if ("1".equals(payEleCuttingActivity.payType)) {
            if (cashOrderResponse != null) {
                payEleCuttingActivity.orderId = cashOrderResponse.getCrgid();
                // initPay runs on the activity context before pay is called with mode 2.
                PayUtils.initPay(payEleCuttingActivity.context);
                PayUtils.pay(2, cashOrderResponse.getOrderstr4alipay());
                return;
            }
            return;
        }
        if ("2".equals(payEleCuttingActivity.payType) && cashOrderResponse != null) {
            // orderId is stored before payment starts, for both payment types.
            payEleCuttingActivity.orderId = cashOrderResponse.getCrgid();
            JsonUtils.startWechatPay(payEleCuttingActivity.context, cashOrderResponse.getOrderparams4webchat(), 1);
        }
    }

    public PayEleCuttingOrderObserver(PayEleCuttingActivity activity) {
        this.activity = activity;
    }
}
