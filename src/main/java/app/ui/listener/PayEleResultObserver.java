/*
 * Starts payment for a newly created cash order, choosing the payment channel from the activity's
 * payType.
 */
package app.ui.listener;

import app.pay.PayUtils;
import androidx.lifecycle.Observer;
import app.util.JsonUtils;
import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

public final class PayEleResultObserver implements Observer {
    public final PayEleActivity activity;

    public PayEleResultObserver(PayEleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        CashOrderResponse response = (CashOrderResponse) o;
        // "1" pays with Alipay, "2" with WeChat
        if ("1".equals(activity.payType)) {
            // A null response starts nothing and leaves orderId as it was. The same is true for
            // any payType other than "1" or "2".
            if (response != null) {
                activity.orderId = response.getCrgid();
                String orderstr4alipay = response.getOrderstr4alipay();
                // orderId is stored before payment starts, and PayUtils is initialised with the
                // context on every Alipay call.
                PayUtils.init(activity.context);
                PayUtils.pay(2, orderstr4alipay);
            }
        } else if ("2".equals(activity.payType) && response != null) {
            activity.orderId = response.getCrgid();
            // This path passes the parameter bean straight to JsonUtils.wechatPay with the flag 1
            // and does not call PayUtils.
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = response.getOrderparams4webchat();
            JsonUtils.wechatPay(activity.context, orderparams4webchat, 1);
        }
    }
}
