package com.dralafen.hmidphoto.mvvm.model;

/**
 * 本地美颜结果: beauty_intermediate_result is Base64 data for the beauty engine, img_wm_url the
 * watermarked preview and file_name the name of the processed file.
 */
public class LocalBeautyBean {
    private String beauty_intermediate_result;
    private String img_wm_url;
    private String file_name;

    public String getBeauty_intermediate_result() {
        return beauty_intermediate_result;
    }

    public String getImg_wm_url() {
        return img_wm_url;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setBeauty_intermediate_result(String beauty_intermediate_result) {
        this.beauty_intermediate_result = beauty_intermediate_result;
    }

    public void setImg_wm_url(String img_wm_url) {
        this.img_wm_url = img_wm_url;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
