package com.dralafen.hmidphoto.mvvm.model;

/**
 * 人像分割结果: resurl is the address of the cut-out picture.
 */
public class DivisionResponse {
    private String resurl;

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }
}
