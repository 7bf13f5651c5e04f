/*
 * Holds a set of configuration values with plain getters and setters and no logic. Prices and URLs
 * are kept as Strings exactly as received, so any conversion of a price to a number is left to
 * callers.
 */
package com.dralafen.hmidphoto.mvvm.model;

//应用配置信息
public class AppCfgBean {

    /**
     * A boxed Integer, so it stays null when no value is given; a check like getCustomspecid() ==
     * someInt unboxes it and throws NullPointerException on null.
     */
    private Integer customspecid;//自定义尺寸ID
    /**
     * The prices are text; parsing one with Integer.parseInt fails on null, empty or decimal text,
     * so callers should guard for those cases.
     */
    private String cutprice;//换底单页价格
    private String kfurl;//客服地址
    private String modifybgprice;//换底所用积分
    private String modifysizeprice;//换尺寸所用积分
    private String qyid;//企业ID
    private String sixcolorprice;
    private String tutorialurl;//教程跳转地址

    public Integer getCustomspecid() {
        return customspecid;
    }

    public String getCutprice() {
        return cutprice;
    }

    public String getKfurl() {
        return kfurl;
    }

    public String getModifybgprice() {
        return modifybgprice;
    }

    public String getModifysizeprice() {
        return modifysizeprice;
    }

    public String getQyid() {
        return qyid;
    }

    public String getSixcolorprice() {
        return sixcolorprice;
    }

    public String getTutorialurl() {
        return tutorialurl;
    }

    public void setCustomspecid(Integer customspecid) {
        this.customspecid = customspecid;
    }

    public void setCutprice(String cutprice) {
        this.cutprice = cutprice;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    public void setModifybgprice(String modifybgprice) {
        this.modifybgprice = modifybgprice;
    }

    public void setModifysizeprice(String modifysizeprice) {
        this.modifysizeprice = modifysizeprice;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public void setSixcolorprice(String sixcolorprice) {
        this.sixcolorprice = sixcolorprice;
    }

    public void setTutorialurl(String tutorialurl) {
        this.tutorialurl = tutorialurl;
    }
}
