/*
 * LiveData observer that starts payment once the cash order for a paper-cutting print exists,
 * choosing the method by the activity's payType: "1" passes orderstr4alipay to PayUtils.pay, and
 * "2" passes orderparams4webchat to JsonUtils.wechatPay.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.JsonUtils;
import app.pay.PayUtils;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

/**
 * 支付下单完成
 */
public final class PayPaperCashObserver implements Observer {
    public final PayPaperCuttingActivity activity;

    public PayPaperCashObserver(PayPaperCuttingActivity payPaperCuttingActivity){
        super();
        this.activity = payPaperCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CashOrderResponse response = (CashOrderResponse) obj;
        if ("1".equals(activity.payType)) {
            if (response != null) {
                // In both branches the crgid is stored in payOrderNo before paying, and
                // PayUtils.init is called with the activity context right before each pay; a null
                // response or an unknown payType starts nothing.
                activity.payOrderNo = response.getCrgid();
                String orderstr4alipay = response.getOrderstr4alipay();
                PayUtils.init(activity.context);
                PayUtils.pay(2, orderstr4alipay);
            }
        } else if ("2".equals(activity.payType) && response != null) {
            activity.payOrderNo = response.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = response.getOrderparams4webchat();
            JsonUtils.wechatPay(activity.context, orderparams4webchat, 1);
        }
    }
}
