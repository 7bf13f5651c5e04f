/*
 * OkHttp interceptor that rebuilds every POST body into one fixed form. It first collects a
 * timestamp, the channel, stored device and user identifiers and the app version, then the
 * caller's own form fields. All of these are put into a map and serialized to JSON. The request
 * goes out with that JSON as req, plus a random key that is RSA-encrypted, Base64-encoded and
 * URL-encoded as sec, the channel as qf and the version as iv. GET and every other method go
 * through untouched.
 */
package app.api.interceptor;

import app.util2.BackgroundColorRepository;

import app.util.PrefsUtils;
import app.util.TimeFormat;

import app.crypto.AesUtil;
import app.crypto.Base64Codec;
import app.crypto.RsaEncryptor;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.base.BaseApplication;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * Content type of the rewritten body; the declared charset is utf-8.
     */
    public static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        // The comparison is exact and case-sensitive, so only a method string of exactly POST is
        // rebuilt.
        if (METHOD.equals(method)) {
            RequestBody oldRequestbody = request.body();
            FormBody.Builder newFormBody = new FormBody.Builder();
            // Built from the current clock on each call, so every request carries its own t value.
            String t = BackgroundColorRepository.formatTime(System.currentTimeMillis(), TimeFormat.ALL_TIME_HMS);
            newFormBody.add("t", t);
            String qd = PrefsUtils.getChannel(BaseApplication.appContext);
            newFormBody.add("qd", qd);
            // A missing preference becomes an empty string rather than being skipped, so all seven
            // common fields are always present in the form.
            newFormBody.add("bimei", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "bimei", ""));
            newFormBody.add("simei", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "simei", ""));
            newFormBody.add("did", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "did", ""));
            newFormBody.add("uid", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "uid", ""));
            String ver = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "app_version", "");
            newFormBody.add("ver", ver);
            // JSON, multipart or absent bodies add no fields here, and their content is lost
            // because the body is replaced below.
            boolean flag = oldRequestbody instanceof FormBody;
            if (flag) {
                FormBody formBody = (FormBody) oldRequestbody;
                for (int i = 0; i < formBody.size(); i++) {
                    // addEncoded copies the already-encoded pairs as they are, avoiding double
                    // encoding; name() and value() below decode them again.
                    newFormBody.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }
            FormBody formBody = newFormBody.build();
            // Caller fields come after the common ones, so a duplicate name such as uid=5
            // overwrites the stored uid in this map. JSON key order then follows HashMap
            // iteration, not form order.
            Map<String, String> param = new HashMap<>();
            if (formBody != null) {
                try {
                    for (int i = 0; i < formBody.size(); i++) {
                        param.put(formBody.name(i), formBody.value(i));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String data = new Gson().toJson(param);
            String qf = PrefsUtils.getChannel(BaseApplication.appContext);
            String iv = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "app_version", "");
            String body = "";
            try {
                // 参数以明文发送，仅附带 RSA 加密的随机密钥
                String key = AesUtil.randomString(16);
                // A fresh 16-character key is made per request; RsaEncryptor receives it as bytes
                // together with BaseApplication.appTitle, and the result is Base64-encoded.
                String seckey = Base64Codec.encode(RsaEncryptor.encrypt(key.getBytes(), BaseApplication.appTitle));
                // Base64 output can contain +, / and =, which would otherwise be misread as form
                // syntax.
                String sec = URLEncoder.encode(seckey, "UTF-8");
                body = "req="+data + "&sec=" + sec + "&qf=" + qf + "&iv=" + iv ;
            } catch (Exception e) {
                // On any failure body keeps its initial empty string, so the POST is still sent,
                // with an empty form.
                e.printStackTrace();
                e.getMessage();
            }
            if (body != null) {
                // newBuilder keeps the URL, headers and tags; only the body and its content type
                // change.
                request = request.newBuilder().post(RequestBody.create(formMediaType, body)).build();
            }
        } else if (METHOD_GET.equals(method)) {

        }
        return chain.proceed(request);
    }

    private static final String METHOD = "POST";

    private static final String METHOD_GET = "GET";
}
