/*
 * Describes one spec in full: background colour, file size bounds and file type, heightmm,
 * heightpx, widthmm and widthpx, a print flag and several price values. No field is derived from
 * another; widthpx, for example, is not computed from widthmm and ppi, so consistency depends
 * entirely on the values supplied. All numeric fields are boxed and may be null.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class SpecDetailsResponse {
  private String backgroundcolor;

  /**
   * Prices are Double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004. Round
   * before displaying or comparing totals, and check for null before unboxing any price.
   */
  private Double cloprice;

  private String colorword;

  private Double colprice;

  private String diction;

  private String express;

  /**
   * Kept as text, like filesizemin, so comparing a file's size against the bounds needs parsing
   * first, and an empty or non-numeric value fails to parse.
   */
  private String filesizemax;

  private String filesizemin;

  private String filetype;

  /**
   * heightmm and heightpx, and likewise widthmm and widthpx, are stored independently; nothing
   * here keeps them in proportion to ppi.
   */
  private Integer heightmm;

  private Integer heightpx;

  /**
   * An Integer flag, not a boolean; it may be null, and this class gives its values no meaning.
   */
  private Integer isprint;

  private String moresize;

  private String other;

  private Double picprice;

  /**
   * An Integer here, while SpecResponse keeps ppi as a String, so moving the value between the two
   * classes needs a conversion.
   */
  private Integer ppi;

  private Double printprice;

  private String qd;

  /**
   * Compare spec ids with equals rather than ==, since two boxed Integers above 127 with equal
   * values are distinct objects.
   */
  private Integer specid;

  private String specname;

  private String spectype;

  private Integer widthmm;

  private Integer widthpx;

  private Double yhfwprice;

  private Double zzjyprice;

  public String getBackgroundcolor() {
    return this.backgroundcolor;
  }

  public Double getCloprice() {
    return this.cloprice;
  }

  public String getColorword() {
    return this.colorword;
  }

  public Double getColprice() {
    return this.colprice;
  }

  public String getDiction() {
    return this.diction;
  }

  public String getExpress() {
    return this.express;
  }

  public String getFilesizemax() {
    return this.filesizemax;
  }

  public String getFilesizemin() {
    return this.filesizemin;
  }

  public String getFiletype() {
    return this.filetype;
  }

  public Integer getHeightmm() {
    return this.heightmm;
  }

  public Integer getHeightpx() {
    return this.heightpx;
  }

  public Integer getIsprint() {
    return this.isprint;
  }

  public String getMoresize() {
    return this.moresize;
  }

  public String getOther() {
    return this.other;
  }

  public Double getPicprice() {
    return this.picprice;
  }

  public Integer getPpi() {
    return this.ppi;
  }

  public Double getPrintprice() {
    return this.printprice;
  }

  public String getQd() {
    return this.qd;
  }

  public Integer getSpecid() {
    return this.specid;
  }

  public String getSpecname() {
    return this.specname;
  }

  public String getSpectype() {
    return this.spectype;
  }

  public Integer getWidthmm() {
    return this.widthmm;
  }

  public Integer getWidthpx() {
    return this.widthpx;
  }

  public Double getYhfwprice() {
    return this.yhfwprice;
  }

  public Double getZzjyprice() {
    return this.zzjyprice;
  }

  public void setBackgroundcolor(String backgroundcolor) {
    this.backgroundcolor = backgroundcolor;
  }

  public void setCloprice(Double cloprice) {
    this.cloprice = cloprice;
  }

  public void setColorword(String colorword) {
    this.colorword = colorword;
  }

  public void setColprice(Double colprice) {
    this.colprice = colprice;
  }

  public void setDiction(String diction) {
    this.diction = diction;
  }

  public void setExpress(String express) {
    this.express = express;
  }

  public void setFilesizemax(String filesizemax) {
    this.filesizemax = filesizemax;
  }

  public void setFilesizemin(String filesizemin) {
    this.filesizemin = filesizemin;
  }

  public void setFiletype(String filetype) {
    this.filetype = filetype;
  }

  public void setHeightmm(Integer heightmm) {
    this.heightmm = heightmm;
  }

  public void setHeightpx(Integer heightpx) {
    this.heightpx = heightpx;
  }

  public void setIsprint(Integer isprint) {
    this.isprint = isprint;
  }

  public void setMoresize(String moresize) {
    this.moresize = moresize;
  }

  public void setOther(String other) {
    this.other = other;
  }

  public void setPicprice(Double picprice) {
    this.picprice = picprice;
  }

  public void setPpi(Integer ppi) {
    this.ppi = ppi;
  }

  public void setPrintprice(Double printprice) {
    this.printprice = printprice;
  }

  public void setQd(String qd) {
    this.qd = qd;
  }

  public void setSpecid(Integer specid) {
    this.specid = specid;
  }

  public void setSpecname(String specname) {
    this.specname = specname;
  }

  public void setSpectype(String spectype) {
    this.spectype = spectype;
  }

  public void setWidthmm(Integer widthmm) {
    this.widthmm = widthmm;
  }

  public void setWidthpx(Integer widthpx) {
    this.widthpx = widthpx;
  }

  public void setYhfwprice(Double yhfwprice) {
    this.yhfwprice = yhfwprice;
  }

  public void setZzjyprice(Double zzjyprice) {
    this.zzjyprice = zzjyprice;
  }
}
