/*
 * Holds one area as a code and name pair, both kept as Strings with plain accessors; nothing
 * checks that either one is present, so each may be null.
 */
package com.dralafen.hmidphoto.mvvm.model;

//地区数据：地区名称和ID
public class AreaResponse {
    private String areacode;//地区ID
    private String areaname;//地区名称

    public String getAreacode() {
        return this.areacode;
    }

    public String getAreaname() {
        return this.areaname;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
}
