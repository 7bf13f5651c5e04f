/*
 * Holds three strings, kfurl, msg and qyid, read and written only through plain accessors; nothing
 * here checks or parses them, so each may be null.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class ServiceInfoModel {
    private String kfurl;
    private String msg;
    private String qyid;

    public String getKfurl() {
        return kfurl;
    }

    public String getMsg() {
        return msg;
    }

    public String getQyid() {
        return qyid;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }
}
