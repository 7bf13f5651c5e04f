/*
 * Holds the fields of a make result: a nullable Integer code and three strings, set and read
 * through plain accessors.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class MakeResultBean {
    private Integer code;
    private String big_pic_url;
    private String file_name;
    /**
     * A single String despite the list name; any splitting into several names happens outside this
     * class.
     */
    private String file_name_list;

    public String getBig_pic_url() {
        return big_pic_url;
    }

    public Integer getCode() {
        return code;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_name_list() {
        return file_name_list;
    }

    public void setBig_pic_url(String big_pic_url) {
        this.big_pic_url = big_pic_url;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_name_list(String file_name_list) {
        this.file_name_list = file_name_list;
    }
}
