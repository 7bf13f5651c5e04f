/*
 * Groups a list of SpecResponse entries under one tag, together with tag id, name, icon, colour
 * and frame strings and a local selection flag. The flag is separate from the flag on each
 * SpecResponse, so a screen can mark a chosen category and a chosen entry independently.
 */
package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

public class SpecCategoryResponse {
  private String bgicon;

  private String frameicon;

  /**
   * Held by reference: getList returns this same list and setList stores the caller's list, so
   * changes made through either are seen by this object.
   */
  private List<SpecResponse> list;

  private String tagbgcolor;

  private String tagframe;

  private String tagicon;

  private Integer tagid;

  private String tagname;

  /**
   * Starts false for every new instance and changes only through setSelected; nothing here clears
   * other categories, so keeping a single selection is the caller's job.
   */
  private boolean isSelected = false;

  public String getBgicon() {
    return this.bgicon;
  }

  public String getFrameicon() {
    return this.frameicon;
  }

  public List<SpecResponse> getList() {
    return this.list;
  }

  public String getTagbgcolor() {
    return this.tagbgcolor;
  }

  public String getTagframe() {
    return this.tagframe;
  }

  public String getTagicon() {
    return this.tagicon;
  }

  public Integer getTagid() {
    return this.tagid;
  }

  public String getTagname() {
    return this.tagname;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  public void setBgicon(String bgicon) {
    this.bgicon = bgicon;
  }

  public void setFrameicon(String frameicon) {
    this.frameicon = frameicon;
  }

  public void setList(List<SpecResponse> list) {
    this.list = list;
  }

  public void setSelected(boolean selected) {
    this.isSelected = selected;
  }

  public void setTagbgcolor(String tagbgcolor) {
    this.tagbgcolor = tagbgcolor;
  }

  public void setTagframe(String tagframe) {
    this.tagframe = tagframe;
  }

  public void setTagicon(String tagicon) {
    this.tagicon = tagicon;
  }

  public void setTagid(Integer tagid) {
    this.tagid = tagid;
  }

  public void setTagname(String tagname) {
    this.tagname = tagname;
  }
}
