/*
 * Stand-in for the one-tap phone-number login SDK (com.mobile.auth.gatewayauth), a sign-in
 * service with no carrier network here: the listener that receives a TokenRet as JSON.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
