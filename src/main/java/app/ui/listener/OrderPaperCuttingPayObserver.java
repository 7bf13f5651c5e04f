/*
 * Starts payment for a paper cutting order from a cash order response and stores its crgid as
 * payOrderNo. Here payType "1" calls PayUtils.startPay with type 2 and the order string, while "2"
 * calls JsonUtils.startWechatPay with the params bean and 1; any other type, or a null response,
 * does nothing.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.pay.PayUtils;
import app.util.JsonUtils;

public final class OrderPaperCuttingPayObserver implements androidx.lifecycle.Observer {
    public final OrderPaperCuttingActivity activity;

    public OrderPaperCuttingPayObserver(OrderPaperCuttingActivity orderPaperCuttingActivity) {
        this.activity = orderPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderPaperCuttingActivity orderPaperCuttingActivity = this.activity;
        CashOrderResponse cashOrderResponse = (CashOrderResponse) obj;
        if ("1".equals(orderPaperCuttingActivity.payType)) {
            if (cashOrderResponse != null) {
                // payOrderNo is assigned before payment starts, so code run after the payment sees
                // the new order number.
                orderPaperCuttingActivity.payOrderNo = cashOrderResponse.getCrgid();
                String orderstr4alipay = cashOrderResponse.getOrderstr4alipay();
                PayUtils.init(orderPaperCuttingActivity.context);
                PayUtils.startPay(2, orderstr4alipay);
            }
        } else if ("2".equals(orderPaperCuttingActivity.payType) && cashOrderResponse != null) {
            orderPaperCuttingActivity.payOrderNo = cashOrderResponse.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = cashOrderResponse.getOrderparams4webchat();
            JsonUtils.startWechatPay(orderPaperCuttingActivity.context, orderparams4webchat, 1);
        }
    }
}
