/*
 * Stand-in for the one-tap phone-number login SDK (com.mobile.auth.gatewayauth.
 * PhoneNumberAuthHelper), a sign-in service run by the mobile carriers: a plain stand-in, not a
 * rebuild. There is no carrier network here, so the environment check, the pre-fetch and the
 * token request all fail, asynchronously on the main thread, with code "600008", which the
 * stand-in uses for "no cellular network" -- never the "600024" (environment supports one-tap
 * login) or "600000" (token issued) that the app waits for. The app then keeps one-tap login
 * off and uses SMS login.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {

    /** Service type for logging in with the device's number. */
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static final String CODE_NO_CELLULAR = "600008";
    private static final String MSG_NO_CELLULAR = "无运营商网络，无法使用一键登录";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener authListener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener uiClickListener;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper of the process; the listener replaces the previous one. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    /** The app's secret for the service. */
    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /** Checks whether one-tap login can work; the answer goes to the auth listener. */
    public void checkEnvAvailable(int serviceType) {
        reporter.log("checkEnvAvailable(" + serviceType + "): no carrier network");
        failToListener();
    }

    /** Pre-fetches the number so the login page opens faster; the answer goes to listener. */
    public void accelerateLoginPage(int timeoutMillis, final PreLoginResultListener listener) {
        reporter.log("accelerateLoginPage: no carrier network");
        if (listener == null) {
            return;
        }
        final String ret = new TokenRet(CODE_NO_CELLULAR, MSG_NO_CELLULAR, null).toJsonString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", ret);
            }
        });
    }

    /** Opens the SDK's login page and asks for a token; the answer goes to the auth listener. */
    public void getLoginToken(Context context, int timeoutMillis) {
        reporter.log("getLoginToken: no carrier network");
        failToListener();
    }

    /** Closes the SDK's login page; the stand-in never opens it. */
    public void quitLoginPage() {
    }

    /** Hides the loading view of the SDK's login page; the stand-in never opens it. */
    public void hideLoginLoading() {
    }

    private void failToListener() {
        final String ret = new TokenRet(CODE_NO_CELLULAR, MSG_NO_CELLULAR, null).toJsonString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener listener = authListener;
                if (listener != null) {
                    listener.onTokenFailed(ret);
                }
            }
        });
    }
}
