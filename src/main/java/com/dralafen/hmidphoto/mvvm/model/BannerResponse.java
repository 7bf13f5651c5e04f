/*
 * Holds one banner entry as six fields with plain accessors and no checks or defaults.
 */
package com.dralafen.hmidphoto.mvvm.model;

//Banner数据：主页轮播的Banner图
public class BannerResponse {
    private String bannerDesp;//Banner描述
    private String bannerId;//Banner ID
    /**
     * bannerImg and bannerUrl are kept exactly as given; no URL check happens here, so a null or
     * blank value reaches whatever loads or opens it.
     */
    private String bannerImg;//Banner图片地址
    private String bannerName;//Banner图名称
    /**
     * bannerType is a boxed Integer and may be null; a switch on it or a comparison with ==
     * against an int unboxes it and throws NullPointerException when it is unset.
     */
    private Integer bannerType;//Banner类型
    private String bannerUrl;//Banner图跳转到的URL地址

    public String getBannerDesp() {
        return bannerDesp;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public Integer getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerDesp(String bannerDesp) {
        this.bannerDesp = bannerDesp;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerType(Integer bannerType) {
        this.bannerType = bannerType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
