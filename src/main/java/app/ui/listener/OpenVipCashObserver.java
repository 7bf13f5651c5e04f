/*
 * LiveData observer that takes the cash-order response for the VIP purchase and starts payment
 * according to the activity's payType: "1" hands orderstr4alipay to PayUtils, and "2" hands
 * orderparams4webchat to JsonUtils.wechatPay.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.JsonUtils;
import app.pay.PayUtils;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

/**
 * 支付下单
 */
public final class OpenVipCashObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipCashObserver(OpenVipActivity openVipActivity){
        super();
        this.activity = openVipActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CashOrderResponse response = (CashOrderResponse) obj;
        if ("1".equals(activity.payType)) {
            if (response != null) {
                // In both branches the crgid is saved as orderNo before payment starts; a null
                // response or any other payType does nothing.
                activity.orderNo = response.getCrgid();
                String orderstr4alipay = response.getOrderstr4alipay();
                PayUtils.init(activity.context);
                PayUtils.pay(2, orderstr4alipay);
            }
        } else if ("2".equals(activity.payType) && response != null) {
            activity.orderNo = response.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = response.getOrderparams4webchat();
            JsonUtils.wechatPay(activity.context, orderparams4webchat, 1);
        }
    }
}
