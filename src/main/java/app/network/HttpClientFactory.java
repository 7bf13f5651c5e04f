/*
 * Builds OkHttp clients that share 60-second connect, read and write timeouts, retry on connection
 * failure, and an SSL socket factory from createSslSocketFactory. Server certificate checks are
 * delegated to the platform trust store. The builders differ only in their interceptors and in
 * which hostname verifier instance they use, and all the verifiers behave alike. Every call builds
 * a new client with its own connection pool, so a caller that wants one shared pool must keep the
 * client it gets.
 */
package app.network;

import app.api.interceptor.HeaderInterceptor;
import app.api.interceptor.LoggingInterceptor;
import app.api.interceptor.ParamInterceptor;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpClientFactory {


    /**
     * The builder needs this trust manager passed in next to the socket factory; it sends server
     * checks to systemTrustManager().
     */
    public final static X509TrustManager trustManager = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
            // A fresh platform trust manager is fetched on every check. Any CertificateException,
            // including a failed lookup, rejects the server chain.
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    // the platform's default trust manager, used to validate server certificates
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted CA store.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager the factory lists; other kinds are skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping the error keeps to the declared CertificateException, so a lookup failure
            // shows up as a rejected certificate.
            throw new CertificateException(e);
        }
        // Reached only when the factory lists no X509TrustManager at all.
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * Creates a new SSLContext and returns its socket factory, or null if any step throws. Every
     * client builder calls this again, so no context is shared between clients.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            // The JSSE provider resolves the "SSL" protocol name, and that provider decides which
            // protocol versions get enabled.
            SSLContext sc = SSLContext.getInstance("SSL");
            // A null KeyManager array means no client certificate is offered. DefaultTrustManager
            // checks servers the same way trustManager does.
            sc.init(null, new TrustManager[]{new DefaultTrustManager()}
                    , new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            // Any exception, such as NoSuchAlgorithmException or KeyManagementException, is
            // dropped here and turns into a null return.
            return null;
        }
    }


    /**
     * A plain client with no interceptors, so requests go out as the caller built them.
     */
    public static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(createSslSocketFactory(), trustManager)
                .hostnameVerifier(DefaultHostnameVerifierThree.INSTANCE)
                .retryOnConnectionFailure(true).build();
    }


    /**
     * Logging is a network interceptor, so it sees requests after OkHttp has added its own
     * headers.
     * 意见反馈的图片上传（uploadimg）用它：请求体是原始图片，不能被参数拦截器换成表单。
     */
    public static OkHttpClient uploadClient() {
        // Only LoggingInterceptor is added; neither HeaderInterceptor nor ParamInterceptor touches
        // these requests.
        return new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new LoggingInterceptor())
                .sslSocketFactory(createSslSocketFactory(), trustManager)
                .hostnameVerifier(DefaultHostnameVerifierTwo.INSTANCE)
                .retryOnConnectionFailure(true).build();
    }

    /**
     * HeaderInterceptor is an application interceptor, so it runs once per call, before OkHttp's
     * retries and redirects. LoggingInterceptor is a network interceptor and sees every network
     * attempt.
     */
    public static OkHttpClient buildParamClient() {
        return new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new LoggingInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .sslSocketFactory(createSslSocketFactory(), trustManager)
                .hostnameVerifier(DefaultHostnameVerifier.INSTANCE)
                .retryOnConnectionFailure(true).build();
    }

    /**
     * Like buildParamClient, but with ParamInterceptor where HeaderInterceptor was; none of these
     * builders puts both in one client.
     */
    public static OkHttpClient buildFullClient() {
        return new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new LoggingInterceptor())
                .addInterceptor(new ParamInterceptor())
                .sslSocketFactory(createSslSocketFactory(), trustManager)
                .hostnameVerifier(DefaultHostnameVerifierFour.INSTANCE)
                .retryOnConnectionFailure(true).build();
    }

    /**
     * The app's default client for its own encrypted API calls (the feedback screen's own
     * Retrofit): the same as buildFullClient.
     */
    public static OkHttpClient defaultClient() {
        // Returns a newly built client on each call, not a cached one.
        return buildFullClient();
    }

    /**
     * Does the same checks as trustManager, but as a named class, so createSslSocketFactory can
     * create one per SSLContext. Server chains go to systemTrustManager().
     */
    public static class DefaultTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


}
