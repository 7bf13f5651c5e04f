/*
 * Holds one recommended spec entry: icon, size, sort number, id and name. sortno is a String, so
 * sorting on it compares text, and "10" sorts before "9" unless the values are parsed to numbers
 * first.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class SpecRecommendResponse {
  private String icon;

  private String size;

  private String sortno;

  private Integer specid;

  private String specname;

  public String getIcon() {
    return this.icon;
  }

  public String getSize() {
    return this.size;
  }

  public String getSortno() {
    return this.sortno;
  }

  public Integer getSpecid() {
    return this.specid;
  }

  public String getSpecname() {
    return this.specname;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setSortno(String sortno) {
    this.sortno = sortno;
  }

  public void setSpecid(Integer specid) {
    this.specid = specid;
  }

  public void setSpecname(String specname) {
    this.specname = specname;
  }
}
