/*
 * Starts payment for a size order once the cash order arrives, after first dismissing the loading
 * dialog. With payType "1" it sends orderstr4alipay through PayUtils.pay. With payType "2" it
 * sends orderparams4webchat through JsonUtils.startWechatPay. Both branches save crgid in orderNo
 * first.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

import app.pay.PayUtils;
import androidx.lifecycle.Observer;
import app.util.JsonUtils;

public final class PayEleSizeOrderObserver implements Observer {
    public final PayEleSizeActivity activity;

    @Override
    public final void onChanged(Object object) {
        CashOrderResponse response = (CashOrderResponse) object;
        // Dismissal comes before the branches, so the dialog also closes for a null response or an
        // unrecognised payType, where nothing else happens.
        LoadingDialogUtils.dismiss();
        if ("1".equals(activity.payType)) {
            if (response != null) {
                activity.orderNo = response.getCrgid();
                String orderstr4alipay = response.getOrderstr4alipay();
                PayUtils.init(activity.context);
                PayUtils.pay(2, orderstr4alipay);
            }
        } else if ("2".equals(activity.payType) && response != null) {
            activity.orderNo = response.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = response.getOrderparams4webchat();
            JsonUtils.startWechatPay(activity.context, orderparams4webchat, 1);
        }
    }

    public PayEleSizeOrderObserver(PayEleSizeActivity activity) {
        this.activity = activity;
    }
}
