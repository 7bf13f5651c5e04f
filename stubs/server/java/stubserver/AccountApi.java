package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Devices, accounts and logins (image code, SMS code, one-tap token, WeChat code), user info,
 * account removal, VIP state and plans, pay orders (always unpaid until a test calls
 * StubServer.markPaid), feedback, the update check and the boot configuration.
 */
final class AccountApi {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final SecureRandom RANDOM = new SecureRandom();
    static final long IMAGE_CODE_TTL = 5 * 60 * 1000L;
    static final long SMS_CODE_TTL = 5 * 60 * 1000L;

    private AccountApi() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- device and boot

    static Object bootUp(Call c) {
        Catalogue cat = StubServer.catalogue;
        Map<String, Object> cfg = new LinkedHashMap<>();
        cfg.put("qyid", "ww00000000stub");
        cfg.put("kfurl", c.base + "/static/page/kf.html");
        cfg.put("tutorialurl", c.base + "/static/page/tutorial.html");
        cfg.put("customspecid", cat.customSpecId());
        cfg.put("modifysizeprice", cat.price("modifysizeprice"));
        cfg.put("modifybgprice", cat.price("modifybgprice"));
        cfg.put("sixcolorprice", cat.price("sixcolorprice"));
        cfg.put("cutprice", cat.price("cutprice"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appcfg", StubServer.gson.toJson(cfg));
        m.put("wxappid", StubServer.WX_APP_ID);
        m.put("alyloginsec", "stub-aliyun-login-secret");
        m.put("alylogincode", "");
        m.put("ossbucket", StubServer.BUCKET);
        m.put("ossendpoint", StubServer.ossEndpoint(c.base));
        m.put("ossupdir", StubServer.UPLOAD_DIR);
        m.put("osshttpurl", c.base + "/");
        m.put("jbviplist", StubServer.gson.toJson(cat.vipPlans()));
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("1", 0);
        reward.put("2", 0);
        m.put("rewardjb", reward);
        m.put("rewardjbtotal", "0");
        m.put("rmb2jb", 10);
        m.put("isatwill", "0");
        m.put("ischarge", "1");
        m.put("startopenviptype", "");
        m.put("zfbappid", "");
        return m;
    }

    static Object updateDeviceInfo(Call c) {
        State st = StubServer.state;
        String key = "";
        for (String k : new String[]{"bimei", "oaid", "adrdid", "mac", "getdid"}) {
            if (!c.s(k).isEmpty()) {
                key = k + ":" + c.s(k);
                break;
            }
        }
        synchronized (st) {
            String did = key.isEmpty() ? null : st.devices.get(key);
            if (did == null) {
                did = "D" + hex(16);
                if (!key.isEmpty()) {
                    st.devices.put(key, did);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("did", did);
            return m;
        }
    }

    static Object checkVersion(Call c) {
        JsonObject latest = StubServer.catalogue.data.getAsJsonObject("latestversion");
        String newVer = latest.get("ver").getAsString();
        String upType = "1";
        String[] release = StubServer.state.release;
        if (release != null) {
            // a release a test published: its uptype ("1" optional, "2" forced) for older clients
            newVer = release[0];
            upType = release[1];
        }
        String ver = c.s("ver");
        boolean older = !ver.isEmpty() && ver.compareTo(newVer) < 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uptype", older ? upType : latest.get("uptype").getAsString());
        m.put("despimgurl", older ? c.base + "/static/icon/update.png" : "");
        m.put("appLink", older ? c.base + "/static/page/download.html" : "");
        m.put("apkurl", older ? c.base + "/static/app/idphoto-" + newVer + ".apk" : "");
        m.put("newver", newVer);
        return m;
    }

    // ---------------------------------------------------------------- codes and logins

    /** The image code for key (the phone): a new code each call, drawn into a PNG. */
    static byte[] imageCode(Call c) throws ApiError {
        String key = c.s("key");
        if (!PHONE.matcher(key).matches()) {
            throw new ApiError("1001", "手机号格式不正确");
        }
        String code = digits(4);
        State st = StubServer.state;
        synchronized (st) {
            st.imageCodes.put(key, new State.Code(code, IMAGE_CODE_TTL));
        }
        return Images.captcha(code);
    }

    /** Checks the image code, then makes an SMS code and "sends" it by writing it to stdout. */
    static Object sendSmsCode(Call c) throws ApiError {
        String phone = c.s("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError("1001", "手机号格式不正确");
        }
        State st = StubServer.state;
        String code;
        synchronized (st) {
            State.Code img = st.imageCodes.get(phone);
            if (img == null || !img.valid() || !img.code.equalsIgnoreCase(c.s("imgcode"))) {
                throw new ApiError("1002", "图形验证码错误");
            }
            st.imageCodes.remove(phone);
            code = digits(6);
            st.smsCodes.put(phone, new State.Code(code, SMS_CODE_TTL));
        }
        System.out.println("SMS code for " + phone + ": " + code);
        System.out.flush();
        return null;
    }

    static Object loginBySms(Call c) throws ApiError {
        String phone = c.s("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError("1001", "手机号格式不正确");
        }
        State st = StubServer.state;
        synchronized (st) {
            State.Code sms = st.smsCodes.get(phone);
            if (sms == null) {
                throw new ApiError("1004", "请先获取短信验证码");
            }
            if (!sms.valid() || !sms.code.equals(c.s("smscode"))) {
                throw new ApiError("1003", "短信验证码错误或已过期");
            }
            st.smsCodes.remove(phone);
            State.User u = loginIdentity(c, "phone:" + phone, phone, "用户" + phone.substring(7));
            return loginResponse(u);
        }
    }

    /** One-tap login: the token the phone-number SDK gave the app. */
    static Object loginByToken(Call c) throws ApiError {
        String token = c.s("accesstoken");
        if (token.isEmpty()) {
            throw new ApiError("1005", "一键登录授权无效");
        }
        State st = StubServer.state;
        synchronized (st) {
            return loginResponse(loginIdentity(c, "aliyun:" + token, "", "本机号码用户"));
        }
    }

    /** WeChat login: the code the WeChat SDK gave the app. */
    static Object loginByWechat(Call c) throws ApiError {
        String code = c.s("code");
        if (code.isEmpty()) {
            throw new ApiError("1005", "微信授权无效");
        }
        State st = StubServer.state;
        synchronized (st) {
            return loginResponse(loginIdentity(c, "wechat:" + code, "", "微信用户"));
        }
    }

    /**
     * Finds or makes the account of a login identity. With isbind "1" and a signed-in uid, the
     * identity is bound to that account instead.
     */
    private static State.User loginIdentity(Call c, String identity, String phone, String nickname) throws ApiError {
        State st = StubServer.state;
        String bound = st.identities.get(identity);
        State.User current = st.users.get(c.uid());
        if ("1".equals(c.s("isbind")) && current != null) {
            if (bound != null && !bound.equals(current.uid)) {
                throw new ApiError("1006", "该账号已绑定其他用户");
            }
            st.identities.put(identity, current.uid);
            if (!phone.isEmpty()) {
                current.phone = phone;
            }
            return current;
        }
        State.User u = bound == null ? null : st.users.get(bound);
        if (u == null) {
            u = new State.User();
            u.uid = st.nextId("");
            u.phone = phone;
            u.nickname = nickname;
            u.avatar = c.base + "/static/avatar.png";
            u.ctime = now();
            st.users.put(u.uid, u);
            st.identities.put(identity, u.uid);
        }
        if (!c.s("did").isEmpty()) {
            u.did = c.s("did");
        } else if (u.did == null) {
            u.did = "D" + hex(16);
        }
        return u;
    }

    static State.User user(Call c) throws ApiError {
        State.User u = StubServer.state.users.get(c.uid());
        if (u == null) {
            throw new ApiError("2001", "请先登录");
        }
        return u;
    }

    static Map<String, Object> loginResponse(State.User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", u.uid);
        info.put("did", u.did == null ? "" : u.did);
        info.put("id", u.uid);
        info.put("nickname", u.nickname);
        info.put("avatar", u.avatar);
        info.put("ctime", u.ctime);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userinfo", info);
        m.put("userrich", rich(u));
        return m;
    }

    /** The VIP state {isvalidvip, viptype, viptime}; it starts without VIP, its time the sign-up time. */
    static Map<String, Object> rich(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean valid = u.vipUntil > System.currentTimeMillis();
        m.put("isvalidvip", valid ? "1" : "0");
        m.put("viptype", u.viptype);
        m.put("viptime", u.vipUntil == 0 ? u.ctime : u.vipUntil == Long.MAX_VALUE ? "2099-12-31 23:59:59"
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipUntil)));
        return m;
    }

    static boolean isVip(State.User u) {
        return u != null && u.vipUntil > System.currentTimeMillis();
    }

    static Object userAllInfo(Call c) throws ApiError {
        synchronized (StubServer.state) {
            return loginResponse(user(c));
        }
    }

    static Object updateUserInfo(Call c) throws ApiError {
        synchronized (StubServer.state) {
            State.User u = user(c);
            if (!c.s("nickname").isEmpty()) {
                u.nickname = c.s("nickname");
            }
            if (!c.s("avatar").isEmpty()) {
                u.avatar = c.s("avatar");
            }
            return loginResponse(u);
        }
    }

    /** Removes the account with its logins, addresses, pictures, orders and pay orders. */
    static Object deleteUser(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.User u = user(c);
            st.users.remove(u.uid);
            st.identities.values().removeIf(u.uid::equals);
            st.addresses.values().removeIf(a -> u.uid.equals(a.uid));
            st.pics.values().removeIf(p -> u.uid.equals(p.owner));
            st.orders.values().removeIf(o -> u.uid.equals(o.uid));
            st.payOrders.values().removeIf(p -> u.uid.equals(p.uid));
            return null;
        }
    }

    // ---------------------------------------------------------------- VIP and payment

    static Object userRich(Call c) throws ApiError {
        synchronized (StubServer.state) {
            return rich(user(c));
        }
    }

    static Object vipPrices(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jbviplist", StubServer.gson.toJson(StubServer.catalogue.vipPlans()));
        return m;
    }

    /** A VIP purchase: a new pay order for the plan, unpaid. */
    static Object openVip(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.User u = user(c);
            JsonObject plan = StubServer.catalogue.vipPlan(c.s("viptype"));
            if (plan == null) {
                throw new ApiError("2005", "会员套餐不存在");
            }
            State.PayOrder po = newPayOrder(u, "vip", c);
            po.viptype = c.s("viptype");
            po.rmb = plan.get("rmb").getAsString();
            return cashOrderResponse(po, c);
        }
    }

    /** A payment for an order: a new pay order, unpaid. */
    static Object cashOrder(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.User u = user(c);
            String orderid = c.s("orderid");
            if (!orderid.isEmpty()) {
                State.Order o = st.orders.get(orderid);
                if (o == null || !u.uid.equals(o.uid)) {
                    throw new ApiError("2002", "订单不存在");
                }
                if ("1".equals(o.f.get("crgstatus"))) {
                    throw new ApiError("2004", "订单已支付");
                }
            }
            try {
                if (Double.parseDouble(c.s("rmb")) < 0) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                throw new ApiError("3004", "金额不正确");
            }
            State.PayOrder po = newPayOrder(u, "cash", c);
            po.orderid = orderid;
            po.rmb = c.s("rmb");
            if (!orderid.isEmpty()) {
                State.Order o = st.orders.get(orderid);
                o.f.put("crgid", po.crgid);
            }
            return cashOrderResponse(po, c);
        }
    }

    private static State.PayOrder newPayOrder(State.User u, String kind, Call c) {
        State st = StubServer.state;
        State.PayOrder po = new State.PayOrder();
        po.crgid = "C" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.counter.incrementAndGet();
        po.uid = u.uid;
        po.kind = kind;
        po.paytype = c.s("paytype");
        po.extdata = c.s("extdata");
        po.ctime = System.currentTimeMillis();
        st.payOrders.put(po.crgid, po);
        return po;
    }

    /** CashOrderResponse: the pay order id and the (stand-in) Alipay and WeChat Pay parameters. */
    private static Map<String, Object> cashOrderResponse(State.PayOrder po, Call c) {
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", StubServer.WX_APP_ID);
        wx.put("partnerid", "1900000000");
        wx.put("prepayid", "wx" + po.crgid);
        wx.put("package", "Sign=WXPay");
        wx.put("noncestr", hex(32));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("sign", hex(32).toUpperCase());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("crgid", po.crgid);
        m.put("orderstr4alipay", "app_id=stub&biz_content=" + Http.urlEncode("{\"out_trade_no\":\"" + po.crgid
                + "\",\"total_amount\":\"" + po.rmb + "\"}") + "&method=alipay.trade.app.pay&sign=stub");
        m.put("orderparams4webchat", wx);
        return m;
    }

    static Object orderStatus(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.PayOrder po = payOrderOf(c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", po.status);
            m.put("extdata", po.extdata);
            return m;
        }
    }

    /** The app may report a cancelled or failed payment; only markPaid can make one paid. */
    static Object updatePayStatus(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.PayOrder po = payOrderOf(c);
            String status = c.s("status");
            if ("1".equals(status)) {
                throw new ApiError("2003", "支付结果以支付平台通知为准");
            }
            if (!"1".equals(po.status) && !status.isEmpty()) {
                po.status = status;
                State.Order o = st.orders.get(po.orderid);
                if (o != null && !"1".equals(o.f.get("crgstatus"))) {
                    o.f.put("crgstatus", status); // the order follows its pay order
                }
            }
            return null;
        }
    }

    private static State.PayOrder payOrderOf(Call c) throws ApiError {
        State.User u = user(c);
        State.PayOrder po = StubServer.state.payOrders.get(c.s("crgid"));
        if (po == null || !u.uid.equals(po.uid)) {
            throw new ApiError("2002", "支付订单不存在");
        }
        return po;
    }

    /** Marks a pay order paid and applies it (VIP time or the order's status). Caller locks. */
    static void applyPaid(State.PayOrder po) {
        State st = StubServer.state;
        if ("1".equals(po.status)) {
            return;
        }
        po.status = "1";
        if ("vip".equals(po.kind)) {
            State.User u = st.users.get(po.uid);
            JsonObject plan = StubServer.catalogue.vipPlan(po.viptype);
            if (u != null && plan != null) {
                int months = plan.get("months").getAsInt();
                if (months == 0) {
                    u.vipUntil = Long.MAX_VALUE;
                } else if (u.vipUntil != Long.MAX_VALUE) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(Math.max(System.currentTimeMillis(), u.vipUntil));
                    cal.add(Calendar.MONTH, months);
                    u.vipUntil = cal.getTimeInMillis();
                }
                if (u.vipUntil == Long.MAX_VALUE) {
                    u.viptype = "4";
                } else {
                    u.viptype = po.viptype;
                }
            }
        } else {
            State.Order o = st.orders.get(po.orderid);
            if (o != null) {
                o.f.put("crgid", po.crgid);
                o.f.put("crgstatus", "1");
                o.f.put("crgtime", System.currentTimeMillis());
            }
        }
    }

    // ---------------------------------------------------------------- feedback and service

    static Object addSuggest(Call c) throws ApiError {
        if (c.s("content").isEmpty()) {
            throw new ApiError("3004", "请填写反馈内容");
        }
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[]{"uid", "stype", "content", "connect", "tpurl1", "tpurl2", "tpurl3"}) {
            f.put(k, c.s(k));
        }
        f.put("ctime", now());
        synchronized (StubServer.state) {
            StubServer.state.feedback.add(f);
        }
        StubServer.log("feedback: " + f);
        return null;
    }

    /** The support chat: a list of questions first, then a plain text reply. */
    static Object customerService(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> m = new LinkedHashMap<>();
        if (c.s("message").isEmpty()) {
            m.put("msgType", "problemList");
            m.put("msgText", "您好，请问有什么可以帮您？");
            List<String> q = new ArrayList<>();
            q.add("如何拍摄合格的证件照？");
            q.add("冲印多久可以收到？");
            q.add("支付后在哪里下载电子照？");
            m.put("msgProblemList", q);
        } else {
            m.put("msgType", "text");
            m.put("msgText", "已收到您的问题：“" + c.s("message") + "”，客服会尽快回复您。");
        }
        list.add(m);
        return list;
    }
}
