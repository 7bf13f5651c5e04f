package com.dralafen.hmidphoto.mvvm.model;

/**
 * 会员价格: viptype, its duration, the price in yuan and the price per unit. isSelect is local
 * list state.
 */
public class VipPriceBean {
    private String viptype;
    private String time;
    private String rmb;
    private String per;
    private boolean isSelect;

    public String getViptype() {
        return viptype;
    }

    public String getTime() {
        return time;
    }

    public String getRmb() {
        return rmb;
    }

    public String getPer() {
        return per;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
