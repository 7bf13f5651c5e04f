/*
 * Starts payment for PayPaperActivity once an order response arrives, after closing the loading
 * dialog. deliveryType "1" pays with the order string from getOrderstr4alipay through PayUtils.
 * Type "2" passes the getOrderparams4webchat object to startWechatPay. Other types and null
 * responses do nothing further.
 */
package app.ui.listener;

import app.util.JsonUtils;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.pay.PayUtils;
import app.util.LoadingDialogUtils;

public final class PayPaperObserver implements Observer {
    public final PayPaperActivity activity;

    public PayPaperObserver(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        CashOrderResponse response = (CashOrderResponse) object;
        LoadingDialogUtils.dismissLoading();
        if ("1".equals(activity.deliveryType)) {
            if (response != null) {
                // payOrderId is set from crgid in both branches before payment starts.
                activity.payOrderId = response.getCrgid();
                String orderStr = response.getOrderstr4alipay();
                // initSdk runs before every pay call, which passes 2 as its first argument.
                PayUtils.initSdk(activity.context);
                PayUtils.pay(2, orderStr);
            }
        } else if ("2".equals(activity.deliveryType)) {
            if (response != null) {
                activity.payOrderId = response.getCrgid();
                CashOrderResponse.Orderparams4webchatBean orderInfo = response.getOrderparams4webchat();
                JsonUtils.startWechatPay(activity.context, orderInfo, 1);
            }
        }
    }
}
