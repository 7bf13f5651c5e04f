/*
 * Describes one background color option as a name and two int color values, set together by the
 * constructor and changeable later through setters.
 */
package com.dralafen.hmidphoto.mvvm.model;

//换底背景颜色
public class BackgroundColorBean {
    private String color_name;//颜色名称
    private int start_color;
    private int enc_color;

    /**
     * Both int arguments have the same type, so swapping them still compiles but silently changes
     * which value each getter returns.
     */
    public BackgroundColorBean(String color_name, int start_color, int enc_color) {
        this.color_name = color_name;
        this.start_color = start_color;
        this.enc_color = enc_color;
    }

    public String getColor_name() {
        return color_name;
    }

    public int getEnc_color() {
        return enc_color;
    }

    public int getStart_color() {
        return start_color;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    /**
     * The accessor names follow the field spelling enc_color exactly, so any key derived from the
     * field name uses that spelling.
     */
    public void setEnc_color(int enc_color) {
        this.enc_color = enc_color;
    }

    public void setStart_color(int start_color) {
        this.start_color = start_color;
    }
}
