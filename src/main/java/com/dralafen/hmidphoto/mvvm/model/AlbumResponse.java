/*
 * Carries one album photo as plain fields with getters and setters and no logic: identifiers and
 * spec, several image URLs, order ids and payment statuses. Every value except specid is kept as a
 * String, so numbers, JSON text and status flags all have to be parsed or compared as text by the
 * caller. Nothing here checks that the JSON fields are well formed.
 */
package com.dralafen.hmidphoto.mvvm.model;

/**
 * 相册照片。px and size are JSON arrays [width, height] kept as text; fairlevel and customspec are
 * JSON objects kept as text. crgstatus and cycrgstatus are "1" once the electronic or the print
 * order is paid.
 */
public class AlbumResponse {
    private String picid;
    private String picname;
    /**
     * Primitive, so a missing value reads as 0.
     */
    private int specid;
    private String specname;
    /**
     * For example, the text "[35,49]" parses to width 35 and height 49; the two-element order must
     * be kept when it is built or parsed.
     */
    private String size;
    /**
     * Same [width, height] array form as size, kept as text; it is a separate value, so one does
     * not update the other.
     */
    private String px;
    private String sourceurl;
    private String resurl;
    private String listurl;
    private String wmurl;
    private String wmident;
    private String clothes;
    private String fairlevel;
    private String bgcolor;
    private String iscolors;
    private String customspec;
    private String orderid;
    /**
     * Compared as text, so a payment check must test for the exact string "1" rather than a number
     * or boolean.
     */
    private String crgstatus;
    private String cyorderid;
    private String cycrgstatus;

    public String getPicid() {
        return picid;
    }

    public String getPicname() {
        return picname;
    }

    /**
     * Returns 0 when no value was set, which cannot be told apart from a real id of 0.
     */
    public int getSpecid() {
        return specid;
    }

    public String getSpecname() {
        return specname;
    }

    public String getSize() {
        return size;
    }

    public String getPx() {
        return px;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public String getResurl() {
        return resurl;
    }

    public String getListurl() {
        return listurl;
    }

    public String getWmurl() {
        return wmurl;
    }

    public String getWmident() {
        return wmident;
    }

    public String getClothes() {
        return clothes;
    }

    public String getFairlevel() {
        return fairlevel;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getIscolors() {
        return iscolors;
    }

    public String getCustomspec() {
        return customspec;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getCrgstatus() {
        return crgstatus;
    }

    public String getCyorderid() {
        return cyorderid;
    }

    public String getCycrgstatus() {
        return cycrgstatus;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public void setSpecid(int specid) {
        this.specid = specid;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public void setListurl(String listurl) {
        this.listurl = listurl;
    }

    public void setWmurl(String wmurl) {
        this.wmurl = wmurl;
    }

    public void setWmident(String wmident) {
        this.wmident = wmident;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }

    public void setFairlevel(String fairlevel) {
        this.fairlevel = fairlevel;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setIscolors(String iscolors) {
        this.iscolors = iscolors;
    }

    public void setCustomspec(String customspec) {
        this.customspec = customspec;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setCrgstatus(String crgstatus) {
        this.crgstatus = crgstatus;
    }

    public void setCyorderid(String cyorderid) {
        this.cyorderid = cyorderid;
    }

    public void setCycrgstatus(String cycrgstatus) {
        this.cycrgstatus = cycrgstatus;
    }
}
