/*
 * Stand-in for the one-tap phone-number login SDK (com.mobile.auth.gatewayauth): the look of the
 * SDK's login page, made with a Builder. The stand-in never shows that page; it only keeps the
 * settings the app gives.
 */
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    /** Whether the privacy-agreement box starts checked. */
    private final boolean privacyState;

    private AuthUIConfig(Builder builder) {
        this.privacyState = builder.privacyState;
    }

    public static class Builder {
        private boolean privacyState;

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
