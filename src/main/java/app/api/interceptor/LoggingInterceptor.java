/*
 * Writes two debug-log lines for each HTTP call passing through the OkHttp chain: method and URL
 * before forwarding it, then status code, method, URL and elapsed time once the response returns.
 */
package app.api.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络日志：记录请求方法、地址和响应码，不记录请求体与响应体。
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Time covers everything after this interceptor, network included; integer division
        // truncates, so 2,999,999 ns logs as 2ms. If proceed throws, the exception propagates and
        // no closing line is logged.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + request.method() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
