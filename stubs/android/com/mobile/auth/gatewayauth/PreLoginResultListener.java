/*
 * Stand-in for the one-tap phone-number login SDK (com.mobile.auth.gatewayauth): the listener
 * of accelerateLoginPage (pre-fetching the number before the login page opens).
 */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
