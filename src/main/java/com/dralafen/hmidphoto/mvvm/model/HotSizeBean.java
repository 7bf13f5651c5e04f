package com.dralafen.hmidphoto.mvvm.model;

/**
 * File size limits in bytes, as text; either may be empty.
 */
public class HotSizeBean {
    private String filesizemin;
    private String filesizemax;

    public String getFilesizemin() {
        return filesizemin;
    }

    public String getFilesizemax() {
        return filesizemax;
    }

    public void setFilesizemin(String filesizemin) {
        this.filesizemin = filesizemin;
    }

    public void setFilesizemax(String filesizemax) {
        this.filesizemax = filesizemax;
    }
}
