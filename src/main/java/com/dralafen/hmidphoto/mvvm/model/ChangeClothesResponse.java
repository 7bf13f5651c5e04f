/*
 * Holds the result of one clothes-change call: a numeric code, an error text, and the names and
 * URLs of the images produced, with plain accessors and no checks.
 */
package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

//换装接口返回数据
public class ChangeClothesResponse {
    private String big_pic_wm_url;//证件照合成大图
    /**
     * A boxed Integer that stays null when absent, so check for null before comparing it with an
     * int.
     */
    private Integer code;
    private String error;//错误描述信息
    /**
     * Nothing here relates the four lists to each other, their sizes are not checked, and any of
     * them may be null; guard before indexing, since get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private List<String> final_pic_name;//证件照抠像后的文件名
    /**
     * Boxed and possibly null; using it in arithmetic unboxes it and throws NullPointerException
     * when it is unset.
     */
    private Integer one_sheet_num;//每张相纸可打证件照数量
    private String origin_pic_name;//原始照片文件名称
    private List<String> print_pic_name;//证件照打印图名字
    private List<String> print_wm_pic_url;//含水印证件照打印图URL地址
    private String source_file;//原始照片编码
    private List<String> wm_pic_url;//含水印的抠像图URL地址

    public String getBig_pic_wm_url() {
        return big_pic_wm_url;
    }

    public Integer getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    /**
     * Returns the stored list itself, not a copy, so edits to it change this response.
     */
    public List<String> getFinal_pic_name() {
        return final_pic_name;
    }

    public Integer getOne_sheet_num() {
        return one_sheet_num;
    }

    public String getOrigin_pic_name() {
        return origin_pic_name;
    }

    public List<String> getPrint_pic_name() {
        return print_pic_name;
    }

    public List<String> getPrint_wm_pic_url() {
        return print_wm_pic_url;
    }

    public String getSource_file() {
        return source_file;
    }

    public List<String> getWm_pic_url() {
        return wm_pic_url;
    }

    public void setBig_pic_wm_url(String big_pic_wm_url) {
        this.big_pic_wm_url = big_pic_wm_url;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFinal_pic_name(List<String> final_pic_name) {
        this.final_pic_name = final_pic_name;
    }

    public void setOne_sheet_num(Integer one_sheet_num) {
        this.one_sheet_num = one_sheet_num;
    }

    public void setOrigin_pic_name(String origin_pic_name) {
        this.origin_pic_name = origin_pic_name;
    }

    public void setPrint_pic_name(List<String> print_pic_name) {
        this.print_pic_name = print_pic_name;
    }

    public void setPrint_wm_pic_url(List<String> print_wm_pic_url) {
        this.print_wm_pic_url = print_wm_pic_url;
    }

    public void setSource_file(String source_file) {
        this.source_file = source_file;
    }

    public void setWm_pic_url(List<String> wm_pic_url) {
        this.wm_pic_url = wm_pic_url;
    }
}
