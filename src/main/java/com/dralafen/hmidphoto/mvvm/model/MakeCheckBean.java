package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

/**
 * 制作检测结果: the produced file names and whether the photo can be printed.
 */
public class MakeCheckBean {
    private List<String> file_name;
    private Integer is_print;

    public List<String> getFile_name() {
        return file_name;
    }

    public Integer getIs_print() {
        return is_print;
    }

    public void setFile_name(List<String> file_name) {
        this.file_name = file_name;
    }

    public void setIs_print(Integer is_print) {
        this.is_print = is_print;
    }
}
