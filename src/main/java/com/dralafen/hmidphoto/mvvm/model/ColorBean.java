package com.dralafen.hmidphoto.mvvm.model;

/**
 * 背景颜色选项: color is the drawable resource shown in the list, bgColor the colour sent with the
 * request.
 */
public class ColorBean {
    private int color;
    private BackgroundColorBean bgColor;
    private boolean isSelected;

    public ColorBean(int color, BackgroundColorBean bgColor, boolean isSelected) {
        this.color = color;
        this.bgColor = bgColor;
        this.isSelected = isSelected;
    }

    public int getColor() {
        return color;
    }

    public BackgroundColorBean getBgColor() {
        return bgColor;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setBgColor(BackgroundColorBean bgColor) {
        this.bgColor = bgColor;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
