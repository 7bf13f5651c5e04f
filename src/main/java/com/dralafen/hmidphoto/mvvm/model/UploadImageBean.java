package com.dralafen.hmidphoto.mvvm.model;

/**
 * 上传结果: index tells which of the photo's files was uploaded, url where it now is.
 */
public class UploadImageBean {
    private int index;
    private String url;

    public UploadImageBean(int index, String url) {
        this.index = index;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
