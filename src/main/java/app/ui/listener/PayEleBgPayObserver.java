/*
 * Launches payment after a cash order is created on the electronic-background pay screen. It first
 * closes the loading dialog. A selectType of "2" stores the order id in tradeNo and starts Alipay
 * through PayUtils; "1" stores it and starts WeChat pay through JsonUtils.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import app.pay.PayUtils;
import app.util.LoadingDialogUtils;
import app.util.JsonUtils;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class PayEleBgPayObserver implements Observer {
    public final PayEleBgActivity activity;

    public PayEleBgPayObserver(PayEleBgActivity payEleBgActivity) {
        this.activity = payEleBgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PayEleBgActivity payEleBgActivity = this.activity;
        CashOrderResponse cashOrderResponse = (CashOrderResponse) obj;
        Objects.requireNonNull(payEleBgActivity);
        LoadingDialogUtils.dismissLoading();
        // These codes are the reverse of OrderEleCuttingPayObserver, where "1" is Alipay; a null
        // response or any other selectType only dismisses the dialog.
        if ("2".equals(payEleBgActivity.selectType)) {
            if (cashOrderResponse != null) {
                payEleBgActivity.tradeNo = cashOrderResponse.getCrgid();
                String orderstr4alipay = cashOrderResponse.getOrderstr4alipay();
                PayUtils.init(payEleBgActivity.context);
                PayUtils.startPay(2, orderstr4alipay);
            }
        } else if ("1".equals(payEleBgActivity.selectType) && cashOrderResponse != null) {
            payEleBgActivity.tradeNo = cashOrderResponse.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = cashOrderResponse.getOrderparams4webchat();
            JsonUtils.startWechatPay(payEleBgActivity.context, orderparams4webchat, 1);
        }
    }
}
