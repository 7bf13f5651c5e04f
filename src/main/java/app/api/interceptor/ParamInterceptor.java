/*
 * OkHttp interceptor that replaces each POST body with an encrypted envelope. It first merges a
 * timestamp, the channel, stored device and user identifiers, the app version and the caller's
 * form fields into one map, which is serialized to JSON. The JSON is AES-encrypted under a
 * per-request random key, and that key is RSA-encrypted. Both are URL-encoded into req and sec,
 * with the channel as qf and the version as iv. Requests with any other method proceed unchanged.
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

public class ParamInterceptor implements Interceptor {

    public static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        // Exact, case-sensitive match: only POST bodies are rewritten.
        if (METHOD.equals(method)) {
            RequestBody oldRequestbody = request.body();
            FormBody.Builder newFormBody = new FormBody.Builder();
            String t = BackgroundColorRepository.formatTime(System.currentTimeMillis(), TimeFormat.ALL_TIME_HMS);
            newFormBody.add("t", t);
            String qd = PrefsUtils.getChannel(BaseApplication.appContext);
            newFormBody.add("qd", qd);
            // Preferences that are not set are sent as empty strings, so these fields are never
            // omitted.
            newFormBody.add("bimei", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "bimei", ""));
            newFormBody.add("simei", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "simei", ""));
            newFormBody.add("did", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "did", ""));
            newFormBody.add("uid", PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "uid", ""));
            String ver = PrefsUtils.getStringPrefOrDefault(BaseApplication.appContext, "app_version", "");
            newFormBody.add("ver", ver);
            // Only form bodies contribute fields; any other POST body is discarded when the body
            // is replaced below.
            boolean flag = oldRequestbody instanceof FormBody;
            if (flag) {
                FormBody formBody = (FormBody) oldRequestbody;
                for (int i = 0; i < formBody.size(); i++) {
                    // Encoded pairs are copied as they are, and value() later returns them
                    // decoded, so the JSON holds plain text.
                    newFormBody.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }
            FormBody formBody = newFormBody.build();
            // Keys are unique, so a caller field that repeats a common name, for example did,
            // replaces the stored value; the later value wins.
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
                // 随机 AES 密钥加密参数，再用 RSA 加密该密钥
                String key = AesUtil.randomString(16);
                // The same random key must reach the server through sec, since it is the only way
                // to recover req.
                String encdata = AesUtil.encrypt(data, key);
                String seckey = Base64Codec.encode(RsaEncryptor.encrypt(key.getBytes(), BaseApplication.appTitle));
                // Both the ciphertext and the Base64 key may contain +, / or =, so both are
                // URL-encoded before joining.
                String req =  URLEncoder.encode(encdata, "UTF-8");
                String sec = URLEncoder.encode(seckey, "UTF-8");
                body = "req=" + req + "&sec=" + sec + "&qf=" + qf + "&iv=" + iv ;
            } catch (Exception e) {
                // If encryption or encoding throws, body stays empty and the request still goes
                // out with an empty form.
                e.printStackTrace();
                e.getMessage();
            }
            if (body != null) {
                // The method, URL and headers are kept; only the body is swapped for the envelope.
                request = request.newBuilder().post(RequestBody.create(formMediaType, body)).build();
            }
        } else if (METHOD_GET.equals(method)) {

        }
        return chain.proceed(request);
    }

    private static final String METHOD = "POST";

    private static final String METHOD_GET = "GET";
}
