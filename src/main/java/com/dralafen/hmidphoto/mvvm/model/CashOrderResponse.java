/*
 * Holds the result of creating a payment order: an id, a nested bean of payment parameters and a
 * separate order string. All values stay as Strings exactly as received. The nested bean carries
 * both fastjson and Gson annotations, so either library can map it. Its toString assembles a
 * readable single-quoted listing through JsonUtils.
 */
package com.dralafen.hmidphoto.mvvm.model;

import app.util.JsonUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class CashOrderResponse {

    private String crgid;
    private Orderparams4webchatBean orderparams4webchat;
    /**
     * Kept as an opaque String; nothing here decodes or splits it.
     */
    private String orderstr4alipay;

    public String getCrgid() {
        return this.crgid;
    }

    public Orderparams4webchatBean getOrderparams4webchat() {
        return this.orderparams4webchat;
    }

    public String getOrderstr4alipay() {
        return this.orderstr4alipay;
    }

    public void setCrgid(String crgid) {
        this.crgid = crgid;
    }

    public void setOrderparams4webchat(Orderparams4webchatBean orderparams4webchat) {
        this.orderparams4webchat = orderparams4webchat;
    }

    public void setOrderstr4alipay(String orderstr4alipay) {
        this.orderstr4alipay = orderstr4alipay;
    }

    /**
     * Seven String fields kept exactly as received; none is parsed, so timestamp stays text.
     */
    public static class Orderparams4webchatBean {

        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword, so the field is named packagewx and both annotations map it
         * to the JSON key "package"; removing either annotation breaks the mapping for that
         * library only.
         */
        @JSONField(name = "package")
        @SerializedName("package")

        private String packagewx;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return this.appid;
        }

        public String getNoncestr() {
            return this.noncestr;
        }

        public String getPackagewx() {
            return this.packagewx;
        }

        public String getPartnerid() {
            return this.partnerid;
        }

        public String getPrepayid() {
            return this.prepayid;
        }

        public String getSign() {
            return this.sign;
        }

        public String getTimestamp() {
            return this.timestamp;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPackagewx(String packagewx) {
            this.packagewx = packagewx;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            // The key written here is packagewx, not the wire name package, so this output does
            // not match the JSON names the annotations use.
            StringBuilder builder = JsonUtils.start("{appid:\'");
            JsonUtils.appendField(builder, this.appid, '\'', ", partnerid:\'");
            JsonUtils.appendField(builder, this.partnerid, '\'', ", prepayid:\'");
            JsonUtils.appendField(builder, this.prepayid, '\'', ", packagewx:\'");
            JsonUtils.appendField(builder, this.packagewx, '\'', ", noncestr:\'");
            JsonUtils.appendField(builder, this.noncestr, '\'', ", timestamp:\'");
            JsonUtils.appendField(builder, this.timestamp, '\'', ", sign:\'");
            // sign is appended directly, followed by a closing quote and brace; a null sign prints
            // as the text null inside the quotes, because StringBuilder.append(String) writes null
            // that way.
            return builder.append(this.sign).append('\'').append('}').toString();
        }
    }
}
