/*
 * Stand-in for the one-tap phone-number login SDK (com.mobile.auth.gatewayauth): the SDK's
 * logger, reached through PhoneNumberAuthHelper.getReporter().
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class PnsReporter {

    private static final String TAG = "PhoneNumberAuth";
    private boolean loggerEnable;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    void log(String message) {
        if (loggerEnable) {
            Log.d(TAG, message);
        }
    }
}
