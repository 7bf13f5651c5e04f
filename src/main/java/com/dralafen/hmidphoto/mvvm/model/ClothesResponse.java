package com.dralafen.hmidphoto.mvvm.model;

/**
 * 服装: clothes is the name sent to the change-clothes request, desp the label and url the
 * preview picture. isSelected is local list state.
 */
public class ClothesResponse {
    private String clothes;
    private String desp;
    private String url;
    private boolean isSelected;

    public String getClothes() {
        return clothes;
    }

    public String getDesp() {
        return desp;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
