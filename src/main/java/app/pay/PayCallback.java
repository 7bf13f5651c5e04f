/*
 * Every method is a default no-op, so adding a method here never forces changes in implementers,
 * and any result an implementer does not override is dropped without notice.
 */
package app.pay;

/**
 * 支付结果回调，由各支付页和订单页实现，通过 EventBusHelper.register 登记。
 * <p>
 * EventBusHelper 只调用 onPaySuccess、onPayCancel、onPayFailed。其余方法是各实现类对这三个结果各自的
 * 叫法（都标了 @Override），这里给空的默认实现，实现类不必改动即可编译；要收到结果，实现类须用上面
 * 三个名字覆盖（见 /tmp/api/pay.md 的对照表）。
 */
public interface PayCallback {

    /** 微信客户端报告支付成功：页面去服务器查询订单状态。 */
    default void onPaySuccess() {
    }

    /** 用户取消支付。 */
    default void onPayCancel() {
    }

    /** 支付失败（包括没有支付宝 SDK 时的支付宝支付）。 */
    default void onPayFailed() {
    }

    /**
     * Unlike the three above, this method and the ones below are not called by EventBusHelper's
     * post methods; a page that overrides only onPayPending, for example, gets no pay result at
     * all.
     */
    default void onPayPending() {
    }

    default void submitNormalOrder() {
    }

    default void submitVipOrder() {
    }

    default void reloadOrder() {
    }

    default void onPayMonthly() {
    }

    default void onPayDeposit() {
    }

    default void onQueryOrder() {
    }

    default void payTypeTwo() {
    }

    default void payTypeTwenty() {
    }

    /**
     * cancelPayment, cancelOrder and onCancelOrder are separate from onPayCancel; postPayCancel
     * reaches only onPayCancel.
     */
    default void cancelPayment() {
    }

    default void payWithBalance() {
    }

    default void payWithWechat() {
    }

    default void payWithAlipay() {
    }

    default void payWithWallet() {
    }

    default void cancelOrder() {
    }

    default void refreshOrderStatus() {
    }

    default void onRetryOrder() {
    }

    default void onCancelOrder() {
    }

    default void onDeleteOrder() {
    }

    default void onWechatPay() {
    }

    default void onAlipayPay() {
    }

    default void onPayRetry() {
    }

    default void payByAlipay() {
    }

    default void payByWechat() {
    }

    default void payByBalance() {
    }

    default void onBuyDigitalCopy() {
    }

    default void onBuyPrintCopy() {
    }

    default void onWechatPayClick() {
    }

    default void onAlipayPayClick() {
    }

    default void queryPayResult() {
    }

    default void startPayCheck() {
    }
}
