/*
 * Lets an OkHttp builder take the platform default check; HttpClientFactory.buildParamClient
 * installs this instance.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// singleton HostnameVerifier that checks hosts with the platform default verifier
public final class DefaultHostnameVerifier implements HostnameVerifier {
    public final static DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        // The default is looked up on each call, so a later setDefaultHostnameVerifier change
        // applies here too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
