package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

/**
 * 服装分类: a tab name with its clothes. isSelected is local tab state and starts false.
 */
public class ClothesCategoryResponse {
    private String tagname;
    private List<ClothesResponse> list;
    private boolean isSelected;

    public String getTagname() {
        return tagname;
    }

    public List<ClothesResponse> getList() {
        return list;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public void setList(List<ClothesResponse> list) {
        this.list = list;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
