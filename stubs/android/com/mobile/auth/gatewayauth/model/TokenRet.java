/*
 * Stand-in for the one-tap phone-number login SDK (com.mobile.auth.gatewayauth.model.TokenRet):
 * the result the SDK hands its listeners as JSON (code, msg, token).
 */
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public TokenRet() {
    }

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    /** Parses the JSON a listener receives; throws on text that is not such JSON. */
    public static TokenRet fromJson(String json) {
        TokenRet ret = new Gson().fromJson(json, TokenRet.class);
        if (ret == null) {
            throw new IllegalArgumentException("empty token result");
        }
        return ret;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
