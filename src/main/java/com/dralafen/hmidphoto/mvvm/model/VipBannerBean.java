/*
 * Holds one banner page: an int picture resource and two strings, all set by the constructor. img
 * is a plain int, so the compiler does not check that it is a resource id.
 */
package com.dralafen.hmidphoto.mvvm.model;

/**
 * 会员权益轮播页: a picture resource with its title and description.
 */
public class VipBannerBean {
    private int img;
    private String bannerName;
    private String bannerDesc;

    public VipBannerBean(int img, String bannerName, String bannerDesc) {
        this.img = img;
        this.bannerName = bannerName;
        this.bannerDesc = bannerDesc;
    }

    public int getImg() {
        return img;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerDesc() {
        return bannerDesc;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }
}
