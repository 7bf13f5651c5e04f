package app.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.CashOrderResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderEleEvent;
import com.dralafen.hmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 常用的静态小工具：JSON 转换、字符串拼接、请求参数表、文本设置、微信支付、EventBus 通知。
 * <p>
 * The R8 outline helper c.b.a.a.a_2 maps onto these methods: C=startWechatPay, I=buildExtras,
 * K=setTextWithSuffix, O=appendBackgroundKey, Q=postUserInfoEvent, R=fromJson, i=concat,
 * s=priceBuilder, w=mapOf, z=postOrderEleEvent.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    // ---------------------------------------------------------------- JSON

    /**
     * JSON 转对象；json 为空时返回 null。
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T parse(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    // ---------------------------------------------------------------- 字符串

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String joinPath(String dir, String child) {
        return dir + child;
    }

    public static StringBuilder concatWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * A StringBuilder that starts with the given text, e.g. priceBuilder("¥").append(price).
     */
    public static StringBuilder priceBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilder(String start) {
        return priceBuilder(start);
    }

    public static StringBuilder buildLabel(String start) {
        return priceBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return priceBuilder(start);
    }

    public static StringBuilder start(String start) {
        return priceBuilder(start);
    }

    /**
     * Appends a value, its closing quote and the label of the next field.
     */
    public static StringBuilder appendField(StringBuilder builder, String value, char quote, String next) {
        return builder.append(value).append(quote).append(next);
    }

    /**
     * Appends name + separator + colour name: the file name of one background colour, before the
     * caller appends the suffix.
     */
    public static StringBuilder appendBackgroundKey(StringBuilder builder, String name, String separator, BackgroundColorBean bean) {
        return builder.append(name).append(separator).append(bean.getColor_name());
    }

    public static StringBuilder appendParts(StringBuilder builder, String name, String separator, BackgroundColorBean bean) {
        return appendBackgroundKey(builder, name, separator, bean);
    }

    // ---------------------------------------------------------------- 文本

    /**
     * Appends value and unit, e.g. "295*413" + "px", and shows the text in the view.
     */
    public static void setTextWithSuffix(StringBuilder builder, Object value, String unit, TextView view) {
        builder.append(value);
        builder.append(unit);
        view.setText(builder.toString());
    }

    public static void setSizeText(StringBuilder builder, Object value, String unit, TextView view) {
        setTextWithSuffix(builder, value, unit, view);
    }

    public static void appendAndSet(StringBuilder builder, Object value, String unit, TextView view) {
        setTextWithSuffix(builder, value, unit, view);
    }

    public static void appendAndShow(StringBuilder builder, Object value, String unit, TextView view) {
        setTextWithSuffix(builder, value, unit, view);
    }

    public static void appendSuffixAndSetText(StringBuilder builder, Object value, String unit, TextView view) {
        setTextWithSuffix(builder, value, unit, view);
    }

    public static void appendText(StringBuilder builder, Object value, String unit, TextView view) {
        setTextWithSuffix(builder, value, unit, view);
    }

    /**
     * Appends the value and shows the text in the view.
     */
    public static void appendAndSetText(StringBuilder builder, Object value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }

    public static void setJoinedText(StringBuilder builder, Object value, TextView view) {
        appendAndSetText(builder, value, view);
    }

    public static void setAddressText(StringBuilder builder, Object value, TextView view) {
        appendAndSetText(builder, value, view);
    }

    public static void setPriceSpan(StringBuilder builder, Object value, TextView view) {
        appendAndSetText(builder, value, view);
    }

    /**
     * 在对话框上提示一条字符串资源。
     */
    public static void showMessage(Fragment dialog, int resId) {
        ToastUtils.show(dialog.getContext(), dialog.getResources().getString(resId));
    }

    public static void showErrorMessage(Fragment dialog, int resId) {
        showMessage(dialog, resId);
    }

    // ---------------------------------------------------------------- 参数

    public static <V> HashMap<String, V> mapOf(String key, V value) {
        HashMap<String, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <V> HashMap<String, V> mapOf(String key1, V value1, String key2, V value2) {
        HashMap<String, V> map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static <V> HashMap<String, V> newMap(String key, V value) {
        return mapOf(key, value);
    }

    public static <V> HashMap<String, V> newMap(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static <V> HashMap<String, V> paramOf(String key, V value) {
        return mapOf(key, value);
    }

    public static <V> HashMap<String, V> paramsOf(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static <V> HashMap<String, V> createParamMap(String key, V value) {
        return mapOf(key, value);
    }

    public static <V> HashMap<String, V> newParamMap(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    /**
     * Extras for SpecDetailsActivity: an int id and a name, e.g. ("spec_id", id, "spec_name", name).
     */
    public static Bundle buildExtras(String intKey, int intValue, String stringKey, String stringValue) {
        Bundle bundle = new Bundle();
        bundle.putInt(intKey, intValue);
        bundle.putString(stringKey, stringValue);
        return bundle;
    }

    // ---------------------------------------------------------------- 错误与事件

    /**
     * Posts an ErrorBean(code, msg) to the view model's error LiveData.
     */
    public static void postError(String code, String msg, MutableLiveData<ErrorBean> errorData) {
        errorData.postValue(new ErrorBean(code, msg));
    }

    /**
     * Posts UpdateUserInfoEvent(isLogin): true after a sign-in, false when only the user or VIP
     * data changed.
     */
    public static void postUserInfoEvent(boolean isLogin, EventBus bus) {
        bus.post(new UpdateUserInfoEvent(isLogin));
    }

    public static void postEvent(boolean isLogin, EventBus bus) {
        postUserInfoEvent(isLogin, bus);
    }

    public static void postFlagEvent(boolean isLogin, EventBus bus) {
        postUserInfoEvent(isLogin, bus);
    }

    public static void postRefreshEvent(boolean isLogin, EventBus bus) {
        postUserInfoEvent(isLogin, bus);
    }

    public static void sendFlag(boolean isLogin, EventBus bus) {
        postUserInfoEvent(isLogin, bus);
    }

    /**
     * Posts UpdateOrderEleEvent(refresh) so the electronic-photo order list reloads, and returns
     * the default bus, on which callers then post UpdateOrderPaperEvent.
     */
    public static EventBus postOrderEleEvent(boolean refresh, EventBus bus) {
        bus.post(new UpdateOrderEleEvent(refresh));
        return EventBus.getDefault();
    }

    public static EventBus applyFlag(boolean refresh, EventBus bus) {
        return postOrderEleEvent(refresh, bus);
    }

    public static EventBus prepareBus(boolean refresh, EventBus bus) {
        return postOrderEleEvent(refresh, bus);
    }

    public static EventBus postFlagEventThenGetDefault(boolean refresh, EventBus bus) {
        return postOrderEleEvent(refresh, bus);
    }

    // ---------------------------------------------------------------- 微信支付

    /**
     * Sends the server's WeChat order parameters to the WeChat app as a PayReq. WeChat answers
     * through WXPayEntryActivity, which hands the result to EventBusHelper. payType is the pay
     * type of the callers (1 = WeChat; PayUtils.pay takes 2 = Alipay). When WeChat is not
     * installed, sendReq fails and nothing is paid.
     */
    public static void startWechatPay(Context context, CashOrderResponse.Orderparams4webchatBean bean, int payType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.wechatAppId);
        api.registerApp(AppConfig.wechatAppId);
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackagewx();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    public static void wechatPay(Context context, CashOrderResponse.Orderparams4webchatBean bean, int payType) {
        startWechatPay(context, bean, payType);
    }
}
