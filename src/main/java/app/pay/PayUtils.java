package app.pay;

import android.content.Context;

/**
 * 支付宝支付入口：先 init(context)，再 pay(2, orderstr4alipay)。
 * <p>
 * Stand-in: the Alipay SDK (a billing service) is not part of this build, so no payment can be
 * made here. Every pay attempt answers "unpaid": it ends as failed through
 * EventBusHelper.postPayFailed, and it never reports success. Whether an order is paid is only
 * ever decided by the server (qryorderinfo), never by this class.
 * WeChat pay goes through app.util.JsonUtils.startWechatPay.
 */
public class PayUtils {
    /** Pay type of WeChat pay. */
    public static final int PAY_WECHAT = 1;
    /** Pay type of Alipay, as the callers pass it: pay(2, orderstr4alipay). */
    public static final int PAY_ALIPAY = 2;

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void initPay(Context context) {
        init(context);
    }

    public static void initSdk(Context context) {
        init(context);
    }

    /**
     * Starts a payment of the given type with the order string the server signed. Without the
     * payment SDK the attempt fails: the registered pay screens get onPayFailed.
     */
    public static void pay(int payType, String orderInfo) {
        EventBusHelper.getInstance(appContext).postPayFailed();
    }

    public static void startPay(int payType, String orderInfo) {
        pay(payType, orderInfo);
    }
}
