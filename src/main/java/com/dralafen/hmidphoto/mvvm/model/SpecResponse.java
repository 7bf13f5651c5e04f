/*
 * Describes one spec choice as held in SpecCategoryResponse's list, with file size bounds, a
 * count, size, id and name, plus a selection flag. ppi is a String here, though
 * SpecDetailsResponse holds an Integer, so values need converting between the two.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class SpecResponse {
  private String filesizemax;

  private String filesizemin;

  private Integer num;

  private String ppi;

  private String px;

  private String size;

  private Integer specid;

  private String specname;

  /**
   * Starts false for each new instance and changes only through setSelected; clearing the other
   * entries when one is chosen is left to the caller.
   */
  private boolean isSelected = false;

  public String getFilesizemax() {
    return this.filesizemax;
  }

  public String getFilesizemin() {
    return this.filesizemin;
  }

  public Integer getNum() {
    return this.num;
  }

  public String getPpi() {
    return this.ppi;
  }

  public String getPx() {
    return this.px;
  }

  public String getSize() {
    return this.size;
  }

  public Integer getSpecid() {
    return this.specid;
  }

  public String getSpecname() {
    return this.specname;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  public void setFilesizemax(String filesizemax) {
    this.filesizemax = filesizemax;
  }

  public void setFilesizemin(String filesizemin) {
    this.filesizemin = filesizemin;
  }

  public void setNum(Integer num) {
    this.num = num;
  }

  public void setPpi(String ppi) {
    this.ppi = ppi;
  }

  public void setPx(String px) {
    this.px = px;
  }

  public void setSelected(boolean selected) {
    this.isSelected = selected;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setSpecid(Integer specid) {
    this.specid = specid;
  }

  public void setSpecname(String specname) {
    this.specname = specname;
  }
}
