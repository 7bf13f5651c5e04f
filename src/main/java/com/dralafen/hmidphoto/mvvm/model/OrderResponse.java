/*
 * Holds one order record as mutable properties with a getter and setter each, and classifies the
 * record for a multi-item list adapter through getItemType. Only buytype and subtype affect that
 * classification; every other property is stored and returned unchanged, with no parsing or
 * validation. Codes are kept as strings, so matching is exact text: "1" and "01" are different
 * values. crgtime and ctime are boxed Long, and cynum, normsid, ppi and specid are boxed Integer,
 * so any of them can be null and must be checked before unboxing.
 */
package com.dralafen.hmidphoto.mvvm.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implements MultiItemEntity so an adapter from the BaseRecyclerViewAdapterHelper library can
 * choose a row layout per item from the int returned by getItemType.
 */
public class OrderResponse implements MultiItemEntity {
  private String address;

  private String bgcolor;

  /**
   * Only the exact value "0" selects the TYPE_LEVEL_ELE_* branch in getItemType; any other value,
   * including null or "00", selects the TYPE_LEVEL_PAPER_* branch.
   */
  private String buytype;

  private String clothes;

  private String crgid;

  private String crgstatus;

  /**
   * Boxed Long, so it is null until set; code that unboxes it into a long throws
   * NullPointerException when no value arrived.
   */
  private Long crgtime;

  private Long ctime;

  private String custominfo;

  /**
   * Boxed Integer like normsid, ppi and specid; compare these with equals rather than ==, because
   * boxed values above 127 are distinct objects (1000 == 1000 is false on two boxes).
   */
  private Integer cynum;

  private String ddwmident;

  private String desp;

  private String dismode;

  private String fairlevel;

  /**
   * The list is held as one String; this class never splits or parses it, and the same holds for
   * imgwmlist, printlist and printwmlist.
   */
  private String imglist;

  private String imgwmlist;

  private String isclothes;

  private String iscolors;

  private String label;

  private String listurl;

  private String lognum;

  private String mailsum;

  private String noclourl;

  private String nolisturl;

  private Integer normsid;

  private String orderid;

  private String otherorderid;

  private String people;

  private String phonenum;

  private String picid;

  private String picname;

  private String picsum;

  private String pictype;

  private Integer ppi;

  private String primaryurl;

  private String printlist;

  private String printover;

  private String printwmlist;

  private String px;

  private String remarks;

  private String resbgcolor;

  private String respic;

  private String respicpx;

  private String respicsize;

  private String respicurl;

  private String resurl;

  private String size;

  private String sizeprint;

  private String sourceurl;

  private String specdetails;

  private Integer specid;

  private String specname;

  /**
   * Read together with buytype: under buytype "0" the recognised codes are "01" to "04", otherwise
   * "11" and "12"; all other values fall back to a COMMON type.
   */
  private String subtype;

  /**
   * Held as text rather than a number, so totals need parsing before any arithmetic, and an empty
   * or non-numeric value will fail to parse.
   */
  private String totalsum;

  private String wmident;

  private String wmurl;

  private String yhfwspec;

  public String getAddress() {
    return this.address;
  }

  public String getBgcolor() {
    return this.bgcolor;
  }

  public String getBuytype() {
    return this.buytype;
  }

  public String getClothes() {
    return this.clothes;
  }

  public String getCrgid() {
    return this.crgid;
  }

  public String getCrgstatus() {
    return this.crgstatus;
  }

  public Long getCrgtime() {
    return this.crgtime;
  }

  public Long getCtime() {
    return this.ctime;
  }

  public String getCustominfo() {
    return this.custominfo;
  }

  public Integer getCynum() {
    return this.cynum;
  }

  public String getDdwmident() {
    return this.ddwmident;
  }

  public String getDesp() {
    return this.desp;
  }

  public String getDismode() {
    return this.dismode;
  }

  public String getFairlevel() {
    return this.fairlevel;
  }

  public String getImglist() {
    return this.imglist;
  }

  public String getImgwmlist() {
    return this.imgwmlist;
  }

  public String getIsclothes() {
    return this.isclothes;
  }

  public String getIscolors() {
    return this.iscolors;
  }

  /**
   * View type codes returned by getItemType; the values 1 to 6 are distinct so each can be
   * registered with its own layout. Codes 1 to 4 come only from buytype "0", and codes 5 and 6
   * only from any other buytype.
   */
  public static final int TYPE_LEVEL_ELE_COMMON = 1;
  public static final int TYPE_LEVEL_ELE_SIZE = 2;
  public static final int TYPE_LEVEL_ELE_BG = 3;
  public static final int TYPE_LEVEL_ELE_CUTTING = 4;
  public static final int TYPE_LEVEL_PAPER_COMMON = 5;
  public static final int TYPE_LEVEL_PAPER_CUTTING = 6;

  /**
   * Two-level lookup: buytype picks the branch, then subtype picks the code within it, and
   * unmatched subtypes fall back to that branch's COMMON code, so the result is always between 1
   * and 6. Example: buytype "0" with subtype "03" gives 3; buytype "2" with subtype "03" gives 5,
   * because "03" is not one of the codes checked in that branch.
   */
  @Override
  public int getItemType() {
    // Calling equals on the constant keeps a null buytype from throwing; null simply takes the
    // else branch.
    if ("0".equals(this.buytype)) {
      if ("01".equals(this.subtype)) {
        return TYPE_LEVEL_ELE_COMMON;
      } else if ("02".equals(this.subtype)) {
        return TYPE_LEVEL_ELE_SIZE;
      } else if ("03".equals(this.subtype)) {
        return TYPE_LEVEL_ELE_BG;
      } else if ("04".equals(this.subtype)) {
        return TYPE_LEVEL_ELE_CUTTING;
      } else {
        // Reached for null, empty or unlisted subtypes, including "11" or "12" under buytype "0",
        // which are not matched in this branch.
        return TYPE_LEVEL_ELE_COMMON;
      }
    } else {
      if ("11".equals(this.subtype)) {
        return TYPE_LEVEL_PAPER_COMMON;
      } else if ("12".equals(this.subtype)) {
        return TYPE_LEVEL_PAPER_CUTTING;
      } else {
        // Reached for null or any subtype other than "11" and "12", including "01" to "04" when
        // buytype is not "0".
        return TYPE_LEVEL_PAPER_COMMON;
      }
    }
  }

  public String getLabel() {
    return this.label;
  }

  public String getListurl() {
    return this.listurl;
  }

  public String getLognum() {
    return this.lognum;
  }

  public String getMailsum() {
    return this.mailsum;
  }

  public String getNoclourl() {
    return this.noclourl;
  }

  public String getNolisturl() {
    return this.nolisturl;
  }

  public Integer getNormsid() {
    return this.normsid;
  }

  public String getOrderid() {
    return this.orderid;
  }

  public String getOtherorderid() {
    return this.otherorderid;
  }

  public String getPeople() {
    return this.people;
  }

  public String getPhonenum() {
    return this.phonenum;
  }

  public String getPicid() {
    return this.picid;
  }

  public String getPicname() {
    return this.picname;
  }

  public String getPicsum() {
    return this.picsum;
  }

  public String getPictype() {
    return this.pictype;
  }

  public Integer getPpi() {
    return this.ppi;
  }

  public String getPrimaryurl() {
    return this.primaryurl;
  }

  public String getPrintlist() {
    return this.printlist;
  }

  public String getPrintover() {
    return this.printover;
  }

  public String getPrintwmlist() {
    return this.printwmlist;
  }

  public String getPx() {
    return this.px;
  }

  public String getRemarks() {
    return this.remarks;
  }

  public String getResbgcolor() {
    return this.resbgcolor;
  }

  public String getRespic() {
    return this.respic;
  }

  public String getRespicpx() {
    return this.respicpx;
  }

  public String getRespicsize() {
    return this.respicsize;
  }

  public String getRespicurl() {
    return this.respicurl;
  }

  public String getResurl() {
    return this.resurl;
  }

  public String getSize() {
    return this.size;
  }

  public String getSizeprint() {
    return this.sizeprint;
  }

  public String getSourceurl() {
    return this.sourceurl;
  }

  public String getSpecdetails() {
    return this.specdetails;
  }

  public Integer getSpecid() {
    return this.specid;
  }

  public String getSpecname() {
    return this.specname;
  }

  public String getSubtype() {
    return this.subtype;
  }

  public String getTotalsum() {
    return this.totalsum;
  }

  public String getWmident() {
    return this.wmident;
  }

  public String getWmurl() {
    return this.wmurl;
  }

  public String getYhfwspec() {
    return this.yhfwspec;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setBgcolor(String bgcolor) {
    this.bgcolor = bgcolor;
  }

  /**
   * getItemType reads buytype and subtype on every call, so changing either after the item is in a
   * list changes the view type it reports; an adapter already showing the item must be notified to
   * pick that up.
   */
  public void setBuytype(String buytype) {
    this.buytype = buytype;
  }

  public void setClothes(String clothes) {
    this.clothes = clothes;
  }

  public void setCrgid(String crgid) {
    this.crgid = crgid;
  }

  public void setCrgstatus(String crgstatus) {
    this.crgstatus = crgstatus;
  }

  public void setCrgtime(Long crgtime) {
    this.crgtime = crgtime;
  }

  public void setCtime(Long ctime) {
    this.ctime = ctime;
  }

  public void setCustominfo(String custominfo) {
    this.custominfo = custominfo;
  }

  public void setCynum(Integer cynum) {
    this.cynum = cynum;
  }

  public void setDdwmident(String ddwmident) {
    this.ddwmident = ddwmident;
  }

  public void setDesp(String desp) {
    this.desp = desp;
  }

  public void setDismode(String dismode) {
    this.dismode = dismode;
  }

  public void setFairlevel(String fairlevel) {
    this.fairlevel = fairlevel;
  }

  public void setImglist(String imglist) {
    this.imglist = imglist;
  }

  public void setImgwmlist(String imgwmlist) {
    this.imgwmlist = imgwmlist;
  }

  public void setIsclothes(String isclothes) {
    this.isclothes = isclothes;
  }

  public void setIscolors(String iscolors) {
    this.iscolors = iscolors;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setListurl(String listurl) {
    this.listurl = listurl;
  }

  public void setLognum(String lognum) {
    this.lognum = lognum;
  }

  public void setMailsum(String mailsum) {
    this.mailsum = mailsum;
  }

  public void setNoclourl(String noclourl) {
    this.noclourl = noclourl;
  }

  public void setNolisturl(String nolisturl) {
    this.nolisturl = nolisturl;
  }

  public void setNormsid(Integer normsid) {
    this.normsid = normsid;
  }

  public void setOrderid(String orderid) {
    this.orderid = orderid;
  }

  public void setOtherorderid(String otherorderid) {
    this.otherorderid = otherorderid;
  }

  public void setPeople(String people) {
    this.people = people;
  }

  public void setPhonenum(String phonenum) {
    this.phonenum = phonenum;
  }

  public void setPicid(String picid) {
    this.picid = picid;
  }

  public void setPicname(String picname) {
    this.picname = picname;
  }

  public void setPicsum(String picsum) {
    this.picsum = picsum;
  }

  public void setPictype(String pictype) {
    this.pictype = pictype;
  }

  public void setPpi(Integer ppi) {
    this.ppi = ppi;
  }

  public void setPrimaryurl(String primaryurl) {
    this.primaryurl = primaryurl;
  }

  public void setPrintlist(String printlist) {
    this.printlist = printlist;
  }

  public void setPrintover(String printover) {
    this.printover = printover;
  }

  public void setPrintwmlist(String printwmlist) {
    this.printwmlist = printwmlist;
  }

  public void setPx(String px) {
    this.px = px;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setResbgcolor(String resbgcolor) {
    this.resbgcolor = resbgcolor;
  }

  public void setRespic(String respic) {
    this.respic = respic;
  }

  public void setRespicpx(String respicpx) {
    this.respicpx = respicpx;
  }

  public void setRespicsize(String respicsize) {
    this.respicsize = respicsize;
  }

  public void setRespicurl(String respicurl) {
    this.respicurl = respicurl;
  }

  public void setResurl(String resurl) {
    this.resurl = resurl;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setSizeprint(String sizeprint) {
    this.sizeprint = sizeprint;
  }

  public void setSourceurl(String sourceurl) {
    this.sourceurl = sourceurl;
  }

  public void setSpecdetails(String specdetails) {
    this.specdetails = specdetails;
  }

  public void setSpecid(Integer specid) {
    this.specid = specid;
  }

  public void setSpecname(String specname) {
    this.specname = specname;
  }

  public void setSubtype(String subtype) {
    this.subtype = subtype;
  }

  public void setTotalsum(String totalsum) {
    this.totalsum = totalsum;
  }

  public void setWmident(String wmident) {
    this.wmident = wmident;
  }

  public void setWmurl(String wmurl) {
    this.wmurl = wmurl;
  }

  public void setYhfwspec(String yhfwspec) {
    this.yhfwspec = yhfwspec;
  }
}
