/*
 * Starts the payment for an electronic-size order once the cash-order response arrives. The branch
 * depends on the activity's payType. Each branch first stores the returned crgid as the photo id
 * and then starts its own payment flow.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;

import app.pay.PayUtils;
import app.util.JsonUtils;

public final class OrderEleSizePayObserver implements Observer {
    public final OrderEleSizeActivity activity;

    public OrderEleSizePayObserver(OrderEleSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderEleSizeActivity orderEleSizeActivity = activity;
        CashOrderResponse cashOrderResponse = (CashOrderResponse) o;
        // pay type "1" is Alipay, "2" is WeChat
        if ("1".equals(orderEleSizeActivity.payType)) {
            if (cashOrderResponse != null) {
                // photoId is set before the payment starts, so the id is already in place when the
                // payment result comes back.
                orderEleSizeActivity.photoId = cashOrderResponse.getCrgid();
                String str = cashOrderResponse.getOrderstr4alipay();
                // The payment helper is initialised with the activity context right before each
                // pay call.
                PayUtils.initPay(orderEleSizeActivity.context);
                PayUtils.pay(2, str);
            }
        } else if ("2".equals(orderEleSizeActivity.payType) && cashOrderResponse != null) {
            orderEleSizeActivity.photoId = cashOrderResponse.getCrgid();
            CashOrderResponse.Orderparams4webchatBean bean = cashOrderResponse.getOrderparams4webchat();
            JsonUtils.startWechatPay(orderEleSizeActivity.context, bean, 1);
        }
    }
}
