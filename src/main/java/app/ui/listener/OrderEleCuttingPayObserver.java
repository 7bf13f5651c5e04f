/*
 * Starts payment once a cash order is created on the cutting order screen. The activity's payType
 * picks the channel: "1" goes through PayUtils with the Alipay order string, and "2" through
 * JsonUtils' WeChat launcher with the WeChat parameters. Both branches first store the order id in
 * orderKey.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.pay.PayUtils;
import app.util.JsonUtils;

public final class OrderEleCuttingPayObserver implements androidx.lifecycle.Observer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingPayObserver(OrderEleCuttingActivity orderEleCuttingActivity) {
        this.activity = orderEleCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderEleCuttingActivity orderEleCuttingActivity = this.activity;
        CashOrderResponse cashOrderResponse = (CashOrderResponse) obj;
        // A null response, or any other payType, does nothing, so orderKey keeps its previous
        // value.
        if ("1".equals(orderEleCuttingActivity.payType)) {
            if (cashOrderResponse != null) {
                orderEleCuttingActivity.orderKey = cashOrderResponse.getCrgid();
                String orderstr4alipay = cashOrderResponse.getOrderstr4alipay();
                // PayUtils is initialised with the activity context right before each startPay
                // call.
                PayUtils.init(orderEleCuttingActivity.context);
                PayUtils.startPay(2, orderstr4alipay);
            }
        } else if ("2".equals(orderEleCuttingActivity.payType) && cashOrderResponse != null) {
            orderEleCuttingActivity.orderKey = cashOrderResponse.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = cashOrderResponse.getOrderparams4webchat();
            JsonUtils.startWechatPay(orderEleCuttingActivity.context, orderparams4webchat, 1);
        }
    }
}
