/*
 * Turns a cash order response into a started payment on the electronic order details screen,
 * storing the returned crgid as the activity's orderNumber before the payment call is made.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;

import app.pay.PayUtils;
import app.util.JsonUtils;

public final class OrderEleDetailsPayObserver implements Observer {
    public final OrderEleDetailsActivity activity;

    public OrderEleDetailsPayObserver(OrderEleDetailsActivity orderEleDetailsActivity) {
        this.activity = orderEleDetailsActivity;
    }

    /**
     * selectedPayMode "2" starts an Alipay payment from the order string and "1" a WeChat one from its
     * params. Any other type, or a null response, does nothing.
     */
    @Override
    public final void onChanged(Object obj) {
        OrderEleDetailsActivity orderEleDetailsActivity = this.activity;
        CashOrderResponse cashOrderResponse = (CashOrderResponse) obj;
        if ("2".equals(orderEleDetailsActivity.selectedPayMode)) {
            if (cashOrderResponse != null) {
                // orderNumber is set before payment starts, so any code that runs after the
                // payment already sees the new crgid.
                orderEleDetailsActivity.orderNumber = cashOrderResponse.getCrgid();
                String orderstr4alipay = cashOrderResponse.getOrderstr4alipay();
                // PayUtils is initialized with the activity context on every call, just before
                // startPay receives the fixed type 2 and the order string.
                PayUtils.init(orderEleDetailsActivity.context);
                PayUtils.startPay(2, orderstr4alipay);
            }
        } else if ("1".equals(orderEleDetailsActivity.selectedPayMode) && cashOrderResponse != null) {
            orderEleDetailsActivity.orderNumber = cashOrderResponse.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = cashOrderResponse.getOrderparams4webchat();
            // The params bean goes to JsonUtils.startWechatPay together with the context and the
            // fixed value 1.
            JsonUtils.startWechatPay(orderEleDetailsActivity.context, orderparams4webchat, 1);
        }
    }
}
