/*
 * Stores three strings from a matting result, file_name, img_wm_url and source_file, with no
 * checks on their content; each is null until set.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class MattingBean {

    private String file_name;
    private String img_wm_url;
    private String source_file;

    public String getFile_name() {
        return file_name;
    }

    public String getImg_wm_url() {
        return img_wm_url;
    }

    public String getSource_file() {
        return source_file;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setImg_wm_url(String img_wm_url) {
        this.img_wm_url = img_wm_url;
    }

    public void setSource_file(String source_file) {
        this.source_file = source_file;
    }
}
