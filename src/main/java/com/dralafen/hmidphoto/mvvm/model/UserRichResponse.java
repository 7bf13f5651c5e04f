/*
 * Holds the same three VIP strings as LoginResponse.UserRichBean, but it is a separate type. A
 * value of one cannot be assigned to the other without copying each field.
 */
package com.dralafen.hmidphoto.mvvm.model;

/**
 * 用户会员信息. isvalidvip is "1" for a valid VIP; viptime is "yyyy-MM-dd HH:mm:ss".
 */
public class UserRichResponse {
    private String isvalidvip;
    private String viptype;
    private String viptime;

    public String getIsvalidvip() {
        return isvalidvip;
    }

    public String getViptype() {
        return viptype;
    }

    public String getViptime() {
        return viptime;
    }

    public void setIsvalidvip(String isvalidvip) {
        this.isvalidvip = isvalidvip;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }

    public void setViptime(String viptime) {
        this.viptime = viptime;
    }
}
