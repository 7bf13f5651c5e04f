/*
 * Carries one response's worth of settings as a plain data holder, with one getter and one setter
 * per field and no logic of its own. Almost every value is kept as a raw String, so turning one
 * into a number, flag or list happens in the code that reads it. Only rmb2jb is an int and only
 * rewardjb is a nested object. Nothing is validated or defaulted here, so an absent value leaves
 * its String field null and rmb2jb at 0.
 */
package com.dralafen.hmidphoto.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class AppBootUpResponse {
    private String alylogincode;
    private String alyloginsec;
    private String appcfg;
    private String audiotran;
    private String cplytab;
    private String friendqrpre;
    private String friendurlpre;
    /**
     * Although named like flags, these two are Strings, so callers compare text rather than test a
     * boolean, and null means no value was supplied.
     */
    private String isatwill;
    private String ischarge;
    /**
     * Each of these list-named fields is one String, not a collection; splitting or decoding it
     * into entries is left to whoever reads it.
     */
    private String jbcashoutlist;
    private String jbrechargelist;
    private String jbtasklist;
    private String jbviplist;
    /**
     * The four oss values are stored separately and never combined here; building a full path or
     * URL from them is up to callers.
     */
    private String ossbucket;
    private String ossendpoint;
    private String osshttpurl;
    private String ossupdir;
    private String qqhao;
    /**
     * The only nested object; it is null when no rewardjb value was supplied, so check it before
     * calling getReward1 or getReward2.
     */
    private RewardjbBean rewardjb;
    private String rewardjbtotal;
    /**
     * The only primitive field, so it can never be null; it stays 0 when never set, which makes a
     * missing value look the same as a real 0.
     */
    private int rmb2jb;
    private String shareqrpre;
    private String startopenviptype;
    private String ttsjblist;
    private String vtimelist;
    private String wkshareurlpre;
    private String wxappid;
    private String wxappsecret;
    private String wxhao;
    private String wxqrurl;
    private String yymbtab;
    private String zfbappid;

    public String getAlylogincode() {
        return this.alylogincode;
    }

    public String getAlyloginsec() {
        return this.alyloginsec;
    }

    public String getAppcfg() {
        return this.appcfg;
    }

    public String getAudiotran() {
        return this.audiotran;
    }

    public String getCplytab() {
        return this.cplytab;
    }

    public String getFriendqrpre() {
        return this.friendqrpre;
    }

    public String getFriendurlpre() {
        return this.friendurlpre;
    }

    public String getIsatwill() {
        return this.isatwill;
    }

    public String getIscharge() {
        return this.ischarge;
    }

    public String getJbcashoutlist() {
        return this.jbcashoutlist;
    }

    public String getJbrechargelist() {
        return this.jbrechargelist;
    }

    public String getJbtasklist() {
        return this.jbtasklist;
    }

    public String getJbviplist() {
        return this.jbviplist;
    }

    public String getOssbucket() {
        return this.ossbucket;
    }

    public String getOssendpoint() {
        return this.ossendpoint;
    }

    public String getOsshttpurl() {
        return this.osshttpurl;
    }

    public String getOssupdir() {
        return this.ossupdir;
    }

    public String getQqhao() {
        return this.qqhao;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned bean show up in
     * this object.
     */
    public RewardjbBean getRewardjb() {
        return this.rewardjb;
    }

    public String getRewardjbtotal() {
        return this.rewardjbtotal;
    }

    public int getRmb2jb() {
        return this.rmb2jb;
    }

    public String getShareqrpre() {
        return this.shareqrpre;
    }

    public String getStartopenviptype() {
        return this.startopenviptype;
    }

    public String getTtsjblist() {
        return this.ttsjblist;
    }

    public String getVtimelist() {
        return this.vtimelist;
    }

    public String getWkshareurlpre() {
        return this.wkshareurlpre;
    }

    public String getWxappid() {
        return this.wxappid;
    }

    public String getWxappsecret() {
        return this.wxappsecret;
    }

    public String getWxhao() {
        return this.wxhao;
    }

    public String getWxqrurl() {
        return this.wxqrurl;
    }

    public String getYymbtab() {
        return this.yymbtab;
    }

    public String getZfbappid() {
        return this.zfbappid;
    }

    public void setAlylogincode(String alylogincode) {
        this.alylogincode = alylogincode;
    }

    public void setAlyloginsec(String alyloginsec) {
        this.alyloginsec = alyloginsec;
    }

    public void setAppcfg(String appcfg) {
        this.appcfg = appcfg;
    }

    public void setAudiotran(String audiotran) {
        this.audiotran = audiotran;
    }

    public void setCplytab(String cplytab) {
        this.cplytab = cplytab;
    }

    public void setFriendqrpre(String friendqrpre) {
        this.friendqrpre = friendqrpre;
    }

    public void setFriendurlpre(String friendurlpre) {
        this.friendurlpre = friendurlpre;
    }

    public void setIsatwill(String isatwill) {
        this.isatwill = isatwill;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public void setJbcashoutlist(String jbcashoutlist) {
        this.jbcashoutlist = jbcashoutlist;
    }

    public void setJbrechargelist(String jbrechargelist) {
        this.jbrechargelist = jbrechargelist;
    }

    public void setJbtasklist(String jbtasklist) {
        this.jbtasklist = jbtasklist;
    }

    public void setJbviplist(String jbviplist) {
        this.jbviplist = jbviplist;
    }

    public void setOssbucket(String ossbucket) {
        this.ossbucket = ossbucket;
    }

    public void setOssendpoint(String ossendpoint) {
        this.ossendpoint = ossendpoint;
    }

    public void setOsshttpurl(String osshttpurl) {
        this.osshttpurl = osshttpurl;
    }

    public void setOssupdir(String ossupdir) {
        this.ossupdir = ossupdir;
    }

    public void setQqhao(String qqhao) {
        this.qqhao = qqhao;
    }

    /**
     * Keeps the given reference without copying it; passing null drops both reward values at once.
     */
    public void setRewardjb(RewardjbBean rewardjb) {
        this.rewardjb = rewardjb;
    }

    public void setRewardjbtotal(String rewardjbtotal) {
        this.rewardjbtotal = rewardjbtotal;
    }

    public void setRmb2jb(int rmb2jb) {
        this.rmb2jb = rmb2jb;
    }

    public void setShareqrpre(String shareqrpre) {
        this.shareqrpre = shareqrpre;
    }

    public void setStartopenviptype(String startopenviptype) {
        this.startopenviptype = startopenviptype;
    }

    public void setTtsjblist(String ttsjblist) {
        this.ttsjblist = ttsjblist;
    }

    public void setVtimelist(String vtimelist) {
        this.vtimelist = vtimelist;
    }

    public void setWkshareurlpre(String wkshareurlpre) {
        this.wkshareurlpre = wkshareurlpre;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public void setWxappsecret(String wxappsecret) {
        this.wxappsecret = wxappsecret;
    }

    public void setWxhao(String wxhao) {
        this.wxhao = wxhao;
    }

    public void setWxqrurl(String wxqrurl) {
        this.wxqrurl = wxqrurl;
    }

    public void setYymbtab(String yymbtab) {
        this.yymbtab = yymbtab;
    }

    public void setZfbappid(String zfbappid) {
        this.zfbappid = zfbappid;
    }

    /**
     * Maps a JSON object whose keys are the digits "1" and "2". Such keys cannot be Java field
     * names, so the SerializedName annotations bind them to reward1 and reward2, and Gson ignores
     * any other key in that object.
     */
    public static class RewardjbBean {
        /**
         * The Java field can be renamed freely, but changing this string breaks the binding to key
         * "1" and leaves reward1 at 0.
         */
        @SerializedName("1")

        private int reward1;
        @SerializedName("2")

        private int reward2;

        /**
         * Returns 0 when key "1" was missing, the same as a real zero.
         */
        public int getReward1() {
            return this.reward1;
        }

        public int getReward2() {
            return this.reward2;
        }

        public void setReward1(int reward1) {
            this.reward1 = reward1;
        }

        public void setReward2(int reward2) {
            this.reward2 = reward2;
        }
    }
}
