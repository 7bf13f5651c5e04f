package com.dralafen.hmidphoto.mvvm.model;

/**
 * 快递方式: exid matches an order's dismode, exname is the label and exprice the price as text.
 * isSelected is local list state.
 */
public class ExpressBean {
    private String exid;
    private String exname;
    /**
     * Starts at "0", so a bean made with new ExpressBean() when no delivery option
     * matches still gives a price that parses.
     */
    private String exprice = "0";
    private boolean isSelected;

    public ExpressBean() {
    }

    public String getExid() {
        return exid;
    }

    public String getExname() {
        return exname;
    }

    public String getExprice() {
        return exprice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public void setExname(String exname) {
        this.exname = exname;
    }

    public void setExprice(String exprice) {
        this.exprice = exprice;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
