/*
 * Starts payment once the cash order is created. With payType "1" it passes orderstr4alipay to
 * PayUtils.pay. With payType "2" it passes the orderparams4webchat bean to
 * JsonUtils.startWechatPay. Both branches first save the order's crgid in alipayOrderNo. A null
 * response or any other payType does nothing.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import app.pay.PayUtils;
import androidx.lifecycle.Observer;
import app.util.JsonUtils;

public final class OrderEleBgPayObserver implements Observer {
    public final OrderEleBgActivity activity;

    @Override
    public final void onChanged(Object object) {
        CashOrderResponse response = (CashOrderResponse) object;
        if ("1".equals(activity.payType)) {
            if (response != null) {
                activity.alipayOrderNo = response.getCrgid();
                String orderstr4alipay = response.getOrderstr4alipay();
                // PayUtils is initialised with the activity context right before each pay call.
                PayUtils.init(activity.context);
                PayUtils.pay(2, orderstr4alipay);
            }
        } else if ("2".equals(activity.payType) && response != null) {
            activity.alipayOrderNo = response.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = response.getOrderparams4webchat();
            JsonUtils.startWechatPay(activity.context, orderparams4webchat, 1);
        }
    }

    public OrderEleBgPayObserver(OrderEleBgActivity activity) {
        this.activity = activity;
    }
}
