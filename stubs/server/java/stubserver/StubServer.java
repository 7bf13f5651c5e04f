package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own backend (the user, business, photo and catalogue API behind
 * app/net/api/UserApi and PhotoApi), the ID-photo processing service, the upload service and
 * the object storage, none of which can be reached here. It listens on 127.0.0.1, keeps its state
 * in memory and speaks the app's wire protocol: each API POST carries req/sec (see WireCrypto)
 * and is answered with resp=...&amp;sec=... holding BaseResponse{rc, rd, rid, model}.
 *
 * Payment is billing: pay orders stay unpaid; only a test's own call to markPaid(...) marks one
 * paid. SMS codes are "sent" by writing "SMS code for &lt;phone&gt;: &lt;code&gt;" to stdout.
 *
 * Start: java -cp &lt;classes&gt;:&lt;resources&gt;:gson-2.8.9.jar stubserver.StubServer &lt;port&gt;
 * Tests: StubServer.start(0); StubServer.getPort(); ... StubServer.stop();
 */
public final class StubServer {
    static final String BUCKET = "idphoto-bucket";
    static final String UPLOAD_DIR = "idphoto";
    static final String WX_APP_ID = "wx0000000000000000";

    static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    static State state = new State();
    static Catalogue catalogue;
    private static WireCrypto crypto;
    private static HttpServer server;
    private static ExecutorService executor;
    private static int port;
    private static boolean verbose = Boolean.getBoolean("stubserver.verbose");

    interface Endpoint {
        Object handle(Call c) throws Exception;
    }

    private static final Map<String, Endpoint> API = new LinkedHashMap<>();

    static {
        // common / user / business
        API.put("/v2base/common/bootup", AccountApi::bootUp);
        API.put("/v2base/common/updatedeviceinfo", AccountApi::updateDeviceInfo);
        API.put("/v2base/busupgrade/getbusupgradeinfo", AccountApi::checkVersion);
        API.put("/v2base/common/getsmscode", AccountApi::sendSmsCode);
        API.put("/v2base/user/userlogin", AccountApi::loginBySms);
        API.put("/v2base/thirdlogin/login4aliyun", AccountApi::loginByToken);
        API.put("/v2base/thirdlogin/login4wechat", AccountApi::loginByWechat);
        API.put("/v2base/user/qryuserallinfo", AccountApi::userAllInfo);
        API.put("/v2base/user/updateuserinfo", AccountApi::updateUserInfo);
        API.put("/v2base/user/deluser", AccountApi::deleteUser);
        API.put("/v2base/user/qryuserrich", AccountApi::userRich);
        API.put("/v2base/business/qryuserjbviplist", AccountApi::vipPrices);
        API.put("/v2base/business/openvip", AccountApi::openVip);
        API.put("/v2base/business/cashorder", AccountApi::cashOrder);
        API.put("/v2base/business/qryorderinfo", AccountApi::orderStatus);
        API.put("/v2base/business/updatecrgstatus", AccountApi::updatePayStatus);
        API.put("/v2base/common/addsuggest", AccountApi::addSuggest);
        API.put("/v2base/common/osssign", Storage::ossSign);
        API.put("/v2app/peiyin/customerservice", AccountApi::customerService);
        // catalogue
        API.put("/v2app/peiyin/music/qrybanner", ShopApi::banners);
        API.put("/v2app/id/photo/qryhomedata", ShopApi::homeData);
        API.put("/v2app/id/photo/qryspec", ShopApi::specCategories);
        API.put("/v2app/id/photo/qryspecdetails", ShopApi::specDetails);
        API.put("/v2app/id/photo/qryhotsearch", ShopApi::hotSearch);
        API.put("/v2app/id/photo/searchspec", ShopApi::searchSpec);
        API.put("/v2app/id/photo/qryclothes", ShopApi::clothes);
        API.put("/v2app/id/photo/qryregion", ShopApi::region);
        // addresses, album, orders
        API.put("/v2app/id/photo/qryaddress", ShopApi::queryAddress);
        API.put("/v2app/id/photo/manageaddress", ShopApi::manageAddress);
        API.put("/v2app/id/photo/deladdress", ShopApi::deleteAddress);
        API.put("/v2app/id/photo/managepic", ShopApi::managePic);
        API.put("/v2app/id/photo/qrypiclist", ShopApi::picList);
        API.put("/v2app/id/photo/delpic", ShopApi::deletePics);
        API.put("/v2app/id/photo/crtorder", ShopApi::createOrder);
        API.put("/v2app/id/photo/qryorderlist", ShopApi::orderList);
        API.put("/v2app/id/photo/qryorder", ShopApi::orderDetail);
        API.put("/v2app/id/photo/uptorder", ShopApi::updateOrder);
        API.put("/v2app/id/photo/delorder", ShopApi::deleteOrders);
        // image processing
        API.put("/v2app/id/photo/passthrough", ImageWork::passThrough);
        API.put("/v2app/id/photo/division", ImageWork::division);
    }

    private StubServer() {
    }

    // ---------------------------------------------------------------- lifecycle

    public static void main(String[] args) throws Exception {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int actual = start(p);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + actual);
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        Thread.currentThread().join();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and answers the actual port. */
    public static synchronized int start(int wantedPort) throws IOException {
        if (server != null) {
            return port;
        }
        System.setProperty("java.awt.headless", "true");
        if (catalogue == null) {
            catalogue = new Catalogue();
        }
        if (crypto == null) {
            Properties keys = new Properties();
            keys.load(new ByteArrayInputStream(Catalogue.load("keys.properties")));
            try {
                crypto = new WireCrypto(keys);
            } catch (Exception e) {
                throw new IOException("bad keys.properties", e);
            }
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), wantedPort), 64);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", StubServer::dispatch);
        s.start();
        server = s;
        port = s.getAddress().getPort();
        return port;
    }

    /** Stops the server; the in-memory state is kept until reset(). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            executor.shutdownNow();
            executor = null;
        }
    }

    public static synchronized int getPort() {
        return port;
    }

    public static boolean isRunning() {
        return server != null;
    }

    /** The base URL of the running server, e.g. "http://127.0.0.1:41234". */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /**
     * The object storage endpoint handed to the app (bootup ossendpoint, osssign endpoint): this
     * server under the name "localhost", with the trailing "/". A real OSS endpoint is a host name;
     * given an IP address the OSS SDK switches to path-style requests whose Host header it takes
     * from ClientConfiguration.setIpWithHeader, which the app never sets (every PUT then fails
     * with "value for name Host == null").
     */
    static String ossEndpoint(String base) {
        return base.replace("://127.0.0.1:", "://localhost:") + "/";
    }

    /** Forgets all accounts, codes, addresses, pictures, orders, payments and stored objects. */
    public static void reset() {
        state = new State();
        ImageWork.reset();
    }

    // ---------------------------------------------------------------- test hooks (Java only)

    /**
     * The test's stand-in for the payment platform's notice: marks a pay order paid (by crgid,
     * from cashorder or openvip) and applies it: the order's crgstatus becomes "1", or the
     * user's VIP time is granted. An order id is accepted too: its latest pay order is marked,
     * or the order itself when it has none. Answers false when nothing matches.
     */
    public static boolean markPaid(String id) {
        State st = state;
        synchronized (st) {
            State.PayOrder po = st.payOrders.get(id);
            if (po == null) {
                State.Order o = st.orders.get(id);
                if (o == null) {
                    return false;
                }
                for (State.PayOrder p : st.payOrders.values()) {
                    if (id.equals(p.orderid) && (po == null || p.ctime >= po.ctime)) {
                        po = p;
                    }
                }
                if (po == null) {
                    o.f.put("crgstatus", "1");
                    o.f.put("crgtime", System.currentTimeMillis());
                    return true;
                }
            }
            AccountApi.applyPaid(po);
            return true;
        }
    }

    /** The crgid of the newest pay order of a user ("vip" or "cash"), or null. */
    public static String lastPayOrderId(String uid, String kind) {
        State st = state;
        synchronized (st) {
            String found = null;
            for (State.PayOrder p : st.payOrders.values()) {
                if (p.uid.equals(uid) && (kind == null || kind.equals(p.kind))) {
                    found = p.crgid;
                }
            }
            return found;
        }
    }

    /** The newest pay order of anyone, or null. */
    public static String lastPayOrderId() {
        State st = state;
        synchronized (st) {
            String found = null;
            for (String k : st.payOrders.keySet()) {
                found = k;
            }
            return found;
        }
    }

    /** The image code last drawn for a phone (what the user reads off the picture), or null. */
    public static String imageCodeFor(String phone) {
        synchronized (state) {
            State.Code c = state.imageCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** The SMS code last sent to a phone (also printed to stdout), or null. */
    public static String smsCodeFor(String phone) {
        synchronized (state) {
            State.Code c = state.smsCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** The uid of the account signed in with this phone number, or null. */
    public static String uidForPhone(String phone) {
        synchronized (state) {
            return state.identities.get("phone:" + phone);
        }
    }

    /** The feedback received so far (each a map of its fields). */
    public static List<Map<String, String>> feedback() {
        synchronized (state) {
            return new ArrayList<>(state.feedback);
        }
    }

    /**
     * Publishes a newer release: clients whose common field ver is older than ver are answered
     * uptype ("1" optional, "2" forced, "3" optional) by getbusupgradeinfo. A null ver (or
     * reset()) withdraws it.
     */
    public static void release(String ver, String uptype) {
        state.release = ver == null ? null : new String[]{ver, uptype};
    }

    /**
     * How the last request to an API path arrived: "encrypted" (ParamInterceptor's AES/RSA form),
     * "header" (HeaderInterceptor's plain JSON), "plain" (form fields), or null when none came.
     */
    public static String wireForm(String path) {
        synchronized (state) {
            return state.wireForms.get(path);
        }
    }

    static void log(String line) {
        if (verbose) {
            System.out.println("[stub-server] " + line);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = Http.path(ex);
        String base = baseUrl();
        try {
            byte[] body = Http.readBody(ex);
            log(method + " " + ex.getRequestURI());
            if ("GET".equals(method) || "HEAD".equals(method)) {
                if ("/api/get_upload_policy".equals(path)) {
                    Map<String, Object> m = Storage.uploadPolicy(Http.query(ex).get("file_name"), base);
                    Http.sendText(ex, 200, "application/json;charset=utf-8", gson.toJson(m));
                } else {
                    Storage.get(ex);
                }
            } else if ("PUT".equals(method)) {
                Storage.ossPut(ex, body, base);
            } else if ("POST".equals(method)) {
                if ("/".equals(path)) {
                    Storage.formUpload(ex, body, base);
                } else if ("/v2base/common/uploadimg".equals(path)) {
                    Storage.uploadImg(ex, body, base);
                } else {
                    api(ex, path, body, base);
                }
            } else {
                Http.sendText(ex, 405, "text/plain", "method not allowed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Http.sendText(ex, 500, "text/plain;charset=utf-8", "server error: " + e);
        }
    }

    /**
     * Decrypts the request's parameters; plain form fields are taken as they are. form0[0] gets
     * how the request arrived (see wireForm).
     */
    static Map<String, String> decodeParams(byte[] body, String[] form0) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8);
        form0[0] = "plain";
        Map<String, String> form = Http.parseForm(text);
        String req = form.get("req");
        String sec = form.get("sec");
        if (req == null) {
            return form;
        }
        String json;
        if (text.startsWith("req={")) {
            // HeaderInterceptor's form: the JSON goes unencrypted and not URL-encoded
            int end = text.lastIndexOf("&sec=");
            json = text.substring(4, end < 0 ? text.length() : end);
            form0[0] = "header";
        } else if (req.trim().startsWith("{")) {
            json = req;
            form0[0] = "header";
        } else {
            json = crypto.decryptRequest(req, sec == null ? "" : sec);
            form0[0] = "encrypted";
        }
        Map<String, String> params = new LinkedHashMap<>();
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return params;
    }

    private static void api(HttpExchange ex, String path, byte[] body, String base) throws Exception {
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, String> params;
        String[] form = new String[1];
        try {
            params = decodeParams(body, form);
            synchronized (state) {
                state.wireForms.put(path, form[0]);
            }
        } catch (Exception e) {
            answer.put("rc", "9400");
            answer.put("rd", "请求无法解密");
            answer.put("rid", AccountApi.hex(32));
            send(ex, answer);
            return;
        }
        Call call = new Call(path, params, base);
        if ("/v2base/common/getimgcode".equals(path)) {
            try {
                Http.send(ex, 200, "image/png", AccountApi.imageCode(call));
            } catch (ApiError e) {
                answer.put("rc", e.rc);
                answer.put("rd", e.rd);
                answer.put("rid", AccountApi.hex(32));
                send(ex, answer);
            }
            return;
        }
        Endpoint endpoint = API.get(path);
        if (endpoint == null) {
            answer.put("rc", "9404");
            answer.put("rd", "接口不存在：" + path);
        } else {
            try {
                Object model = endpoint.handle(call);
                answer.put("rc", "0");
                answer.put("rd", "成功");
                if (model != null) {
                    answer.put("model", model);
                }
            } catch (ApiError e) {
                answer.put("rc", e.rc);
                answer.put("rd", e.rd);
            }
        }
        answer.put("rid", AccountApi.hex(32));
        log(path + " " + params + " -> " + answer.get("rc") + " " + answer.get("rd"));
        send(ex, answer);
    }

    private static void send(HttpExchange ex, Map<String, Object> answer) throws Exception {
        Http.sendText(ex, 200, "text/plain;charset=utf-8", crypto.encryptResponse(gson.toJson(answer)));
    }
}
