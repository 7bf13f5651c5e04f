package com.dralafen.hmidphoto.mvvm.model;

/**
 * 版本检查结果. uptype "1" and "2" announce an update ("2" forced), "3" none; despimgurl is the
 * picture shown in the update dialog and appLink the download page.
 */
public class CheckVersionResponse {
    private String uptype;
    private String despimgurl;
    private String appLink;
    private String apkurl;

    public String getUptype() {
        return uptype;
    }

    public String getDespimgurl() {
        return despimgurl;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setUptype(String uptype) {
        this.uptype = uptype;
    }

    public void setDespimgurl(String despimgurl) {
        this.despimgurl = despimgurl;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }
}
