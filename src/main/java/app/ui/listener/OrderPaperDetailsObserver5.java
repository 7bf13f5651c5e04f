package app.ui.listener;

import androidx.lifecycle.Observer;

import app.pay.PayUtils;
import app.util.JsonUtils;
import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

public final class OrderPaperDetailsObserver5 implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsObserver5(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        CashOrderResponse response = (CashOrderResponse) value;
        // The dialog is closed before the null check, so a null response still ends loading.
        LoadingDialogUtils.dismiss();
        // payStatus 1 goes through PayUtils with the order string and payStatus 2 through the WeChat
        // parameters; other types do nothing. The charge id is stored in orderNo in both cases.
        if ("1".equals(activity.payStatus)) {
            if (response != null) {
                activity.orderNo = response.getCrgid();
                String orderstr4alipay = response.getOrderstr4alipay();
                PayUtils.init(activity.context);
                PayUtils.pay(2, orderstr4alipay);
            }
        } else if ("2".equals(activity.payStatus) && response != null) {
            activity.orderNo = response.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = response.getOrderparams4webchat();
            JsonUtils.wechatPay(activity.context, orderparams4webchat, 1);
        }
    }
}
