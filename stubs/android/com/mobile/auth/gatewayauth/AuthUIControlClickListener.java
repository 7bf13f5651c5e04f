/*
 * Stand-in for the one-tap phone-number login SDK (com.mobile.auth.gatewayauth): clicks on the
 * SDK's own login page. The stand-in never shows that page, so it never calls this.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
