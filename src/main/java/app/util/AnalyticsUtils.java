/*
 * Routes many differently named tracking methods onto seven analytics event IDs. Each call sends
 * one key/value attribute through onEventObject with the application context. The class also
 * starts WeChat authorization and opens WeChat customer service chat through the OpenSDK. Method
 * names don't reliably show the event. For example, trackPageView and trackToolClick report
 * order_pay_success, trackPageExit reports vip_pay_success, and the two-argument trackEvent starts
 * WeChat login.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.dralafen.hmidphoto.base.BaseApplication;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计打点，以及打开微信（登录、客服）。
 * 各页面的同类打点归到同一个事件 ID 下，事件属性里带上页面传来的值：
 * click_event{name}、vip_type_click{vip_type}、beauty_feature_click{feature}、
 * save_channel{channel}、save_quality{quality}、order_pay_success{source|amount}、
 * vip_pay_success{source|amount}。
 */
public class AnalyticsUtils {

    public static final String EVENT_CLICK = "click_event";
    public static final String EVENT_VIP_TYPE = "vip_type_click";
    public static final String EVENT_BEAUTY_FEATURE = "beauty_feature_click";
    public static final String EVENT_SAVE_CHANNEL = "save_channel";
    public static final String EVENT_SAVE_QUALITY = "save_quality";
    public static final String EVENT_ORDER_PAY_SUCCESS = "order_pay_success";
    public static final String EVENT_VIP_PAY_SUCCESS = "vip_pay_success";

    /**
     * 以应用 Context 上报一个带单个属性的事件。
     */
    public static void onEventObject(String eventId, String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        // A null value becomes an empty string, so the map never holds a null value. For example,
        // onEvent(null) sends {name: ""}.
        map.put(key, value == null ? "" : value);
        // BaseApplication.appContext must be set before any tracking call.
        MobclickAgent.onEventObject(BaseApplication.appContext, eventId, map);
    }

    // ---------- 按钮点击 ----------

    public static void onEvent(String name) {
        // All four click aliases below funnel into this one event with the key "name".
        onEventObject(EVENT_CLICK, "name", name);
    }

    public static void logEvent(String name) {
        onEvent(name);
    }

    public static void trackEvent(String name) {
        onEvent(name);
    }

    public static void trackButtonClick(String name) {
        onEvent(name);
    }

    // ---------- 会员套餐选择（包天、包月、包季、包年、终身、超级） ----------

    public static void trackVipType(String vipType) {
        // Every plan alias below ends here, with the key "vip_type".
        onEventObject(EVENT_VIP_TYPE, "vip_type", vipType);
    }

    public static void reportVipType(String vipType) {
        trackVipType(vipType);
    }

    public static void trackVipSelect(String vipType) {
        trackVipType(vipType);
    }

    public static void trackPlanType(String vipType) {
        trackVipType(vipType);
    }

    public static void track(String vipType) {
        trackVipType(vipType);
    }

    public static void recordVipPeriod(String vipType) {
        trackVipType(vipType);
    }

    // ---------- 美颜项（左眼、右眼、嘴巴、美白、磨皮、美瞳、瘦脸） ----------

    public static void trackBeauty(String feature) {
        onEventObject(EVENT_BEAUTY_FEATURE, "feature", feature);
    }

    public static void recordFeature(String feature) {
        trackBeauty(feature);
    }

    // ---------- 保存/分享渠道（相册、微信、QQ） ----------

    public static void trackSaveChannel(String channel) {
        onEventObject(EVENT_SAVE_CHANNEL, "channel", channel);
    }

    public static void trackShareChannel(String channel) {
        trackSaveChannel(channel);
    }

    public static void trackShare(String channel) {
        trackSaveChannel(channel);
    }

    public static void reportShareChannel(String channel) {
        trackSaveChannel(channel);
    }

    public static void trackSource(String channel) {
        trackSaveChannel(channel);
    }

    // ---------- 保存清晰度（标准、高清、排版） ----------

    public static void trackSaveQuality(String quality) {
        onEventObject(EVENT_SAVE_QUALITY, "quality", quality);
    }

    public static void trackExportQuality(String quality) {
        trackSaveQuality(quality);
    }

    public static void reportPhotoQuality(String quality) {
        trackSaveQuality(quality);
    }

    public static void trackQuality(String quality) {
        trackSaveQuality(quality);
    }

    public static void trackStage(String quality) {
        trackSaveQuality(quality);
    }

    // ---------- 单次购买（订单）支付成功，值为来源页 ----------

    public static void reportOrderPay(String source) {
        onEventObject(EVENT_ORDER_PAY_SUCCESS, "source", source);
    }

    public static void trackSingleBuy(String source) {
        reportOrderPay(source);
    }

    public static void trackPageView(String source) {
        reportOrderPay(source);
    }

    public static void trackPaySuccess(String source) {
        reportOrderPay(source);
    }

    public static void trackToolClick(String source) {
        reportOrderPay(source);
    }

    public static void trackPayCategory(String source) {
        reportOrderPay(source);
    }

    public static void reportPaySource(String source) {
        reportOrderPay(source);
    }

    public static void reportPayStatus(String source) {
        reportOrderPay(source);
    }

    /**
     * Uses the same event ID as reportOrderPay but with the key "amount". For example,
     * trackOrderPay("9.9") sends {amount: "9.9"} under order_pay_success.
     */
    public static void trackOrderPay(String amount) {
        onEventObject(EVENT_ORDER_PAY_SUCCESS, "amount", amount);
    }

    // ---------- 会员支付成功，值为来源页 ----------

    public static void reportVipPay(String source) {
        // All six VIP source aliases end here, with the key "source".
        onEventObject(EVENT_VIP_PAY_SUCCESS, "source", source);
    }

    public static void trackVipBuy(String source) {
        reportVipPay(source);
    }

    public static void trackPageExit(String source) {
        reportVipPay(source);
    }

    public static void trackPayFinished(String source) {
        reportVipPay(source);
    }

    public static void trackPage(String source) {
        reportVipPay(source);
    }

    public static void trackPayPage(String source) {
        reportVipPay(source);
    }

    public static void reportPayPage(String source) {
        reportVipPay(source);
    }

    /**
     * Same event ID as reportVipPay, but the attribute key is "amount" instead of "source".
     */
    public static void trackNewPay(String amount) {
        onEventObject(EVENT_VIP_PAY_SUCCESS, "amount", amount);
    }

    // ---------- 错误 ----------

    /**
     * 把异常报给友盟错误统计。
     */
    public static void reportError(Throwable error) {
        // Uses the application context too, so it also needs appContext to be set.
        MobclickAgent.reportError(BaseApplication.appContext, error);
    }

    // ---------- 微信 ----------

    /**
     * 拉起微信授权登录；结果由 WXEntryActivity.onResp 接收。
     */
    public static void trackEvent(Context context, String wechatAppId) {
        // The third argument true turns on the SDK's app signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId, true);
        // The app must be registered with the SDK before sendReq is called.
        api.registerApp(wechatAppId);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile. The state string "wechat_login" comes back
        // in the response for matching.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * 打开微信客服会话（企业微信客服）。微信未安装或版本不支持时返回 false。
     */
    public static boolean openWechatService(Context context, String wechatAppId, String corpId, String serviceUrl) {
        // Empty corpId or serviceUrl returns false before any SDK object is created.
        if (TextUtils.isEmpty(corpId) || TextUtils.isEmpty(serviceUrl)) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);
        // SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT is the lowest WeChat API level that supports this
        // request.
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            return false;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = corpId;
        req.url = serviceUrl;
        // The result only says whether the request was handed to WeChat, not whether the chat
        // opened.
        return api.sendReq(req);
    }

    public static boolean open(Context context, String wechatAppId, String corpId, String serviceUrl) {
        // Plain alias with identical arguments and result.
        return openWechatService(context, wechatAppId, corpId, serviceUrl);
    }
}
