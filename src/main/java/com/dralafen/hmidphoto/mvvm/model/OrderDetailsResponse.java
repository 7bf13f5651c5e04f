/*
 * Holds the details of one order as a flat set of fields, each paired with a plain getter and
 * setter that store and return the value unchanged. Nothing is computed, parsed or validated here.
 * Most values are Strings, a few are boxed Integers and two are boxed Longs, and every field is
 * null until set. Callers convert any text value into a number, list or flag themselves.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class OrderDetailsResponse {
    private String address;
    private String bgcolor;
    private String buytype;
    private String clothes;
    private String crgid;
    private String crgstatus;
    /**
     * crgtime and ctime are boxed Longs, so either may be null; no ordering between them is kept
     * here.
     */
    private Long crgtime;
    private Long ctime;
    private String custominfo;
    /**
     * Boxed Integer: null when absent, and auto-unboxing a null into int, as in int n =
     * getCynum(), throws a NullPointerException.
     */
    private Integer cynum;
    private String ddwmident;
    private String desp;
    private String dismode;
    /**
     * Plain text, unlike the FairLevel-typed fair_level in MakeCheckRequest, so reusing it there
     * needs a conversion outside this class.
     */
    private String fairlevel;
    /**
     * imglist and imgwmlist are each one String even where the name says list; splitting them is
     * up to the caller.
     */
    private String imglist;
    private String imgwmlist;
    private String isclothes;
    private String iscolors;
    private String label;
    private String listurl;
    /**
     * logisticsnum and lognum are separate String fields; nothing here keeps them in step.
     */
    private String logisticsnum;
    private String lognum;
    private String mailsum;
    private String noclourl;
    private String nolisturl;
    /**
     * normsid and specid are separate Integer fields; nothing here ties one to the other.
     */
    private Integer normsid;
    private String orderid;
    private String otherorderid;
    private String people;
    private String phonenum;
    private String picid;
    private String picname;
    /**
     * picsum is text, not a number, so arithmetic on it needs parsing first, and a non-numeric
     * string would make Integer.parseInt throw NumberFormatException.
     */
    private String picsum;
    private String pictype;
    /**
     * Boxed Integer, while MakeCheckRequest takes an int ppi; passing a null from getPpi()
     * straight into that constructor throws a NullPointerException on unboxing.
     */
    private Integer ppi;
    /**
     * primaryurl, sourceurl, resurl and the other url fields are plain strings; none is parsed or
     * checked as a URL.
     */
    private String primaryurl;
    private String printlist;
    private String printover;
    private String printwmlist;
    /**
     * px, size and sizeprint are all free text; no format is enforced on them.
     */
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
    /**
     * Example: with specid unset, new MakeCheckRequest(file, getSpecid(), colors) fails with a
     * NullPointerException before the constructor body runs.
     */
    private Integer specid;
    private String specname;
    private String subtype;
    /**
     * totalsum and mailsum are text as well, so any sum across them is done by the caller after
     * parsing.
     */
    private String totalsum;
    private String wmident;
    private String wmurl;
    /**
     * Last of the fields; all are private and reachable only through the accessors below.
     */
    private String yhfwspec;

    public String getAddress() {
        return address;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getBuytype() {
        return buytype;
    }

    public String getClothes() {
        return clothes;
    }

    public String getCrgid() {
        return crgid;
    }

    public String getCrgstatus() {
        return crgstatus;
    }

    /**
     * Returns null, not 0, when never set.
     */
    public Long getCrgtime() {
        return crgtime;
    }

    public Long getCtime() {
        return ctime;
    }

    public String getCustominfo() {
        return custominfo;
    }

    /**
     * May return null; check before unboxing.
     */
    public Integer getCynum() {
        return cynum;
    }

    public String getDdwmident() {
        return ddwmident;
    }

    public String getDesp() {
        return desp;
    }

    public String getDismode() {
        return dismode;
    }

    public String getFairlevel() {
        return fairlevel;
    }

    public String getImglist() {
        return imglist;
    }

    public String getImgwmlist() {
        return imgwmlist;
    }

    public String getIsclothes() {
        return isclothes;
    }

    public String getIscolors() {
        return iscolors;
    }

    public String getLabel() {
        return label;
    }

    public String getListurl() {
        return listurl;
    }

    public String getLogisticsnum() {
        return logisticsnum;
    }

    public String getLognum() {
        return lognum;
    }

    public String getMailsum() {
        return mailsum;
    }

    public String getNoclourl() {
        return noclourl;
    }

    public String getNolisturl() {
        return nolisturl;
    }

    /**
     * Returns the stored Integer as is, including null.
     */
    public Integer getNormsid() {
        return normsid;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOtherorderid() {
        return otherorderid;
    }

    public String getPeople() {
        return people;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getPicid() {
        return picid;
    }

    public String getPicname() {
        return picname;
    }

    public String getPicsum() {
        return picsum;
    }

    public String getPictype() {
        return pictype;
    }

    /**
     * Null when never set, unlike MakeCheckRequest.getPpi(), which returns 0 in that case.
     */
    public Integer getPpi() {
        return ppi;
    }

    public String getPrimaryurl() {
        return primaryurl;
    }

    public String getPrintlist() {
        return printlist;
    }

    public String getPrintover() {
        return printover;
    }

    public String getPrintwmlist() {
        return printwmlist;
    }

    /**
     * Returns the text exactly as stored, with no trimming or unit handling.
     */
    public String getPx() {
        return px;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResbgcolor() {
        return resbgcolor;
    }

    public String getRespic() {
        return respic;
    }

    public String getRespicpx() {
        return respicpx;
    }

    public String getRespicsize() {
        return respicsize;
    }

    public String getRespicurl() {
        return respicurl;
    }

    public String getResurl() {
        return resurl;
    }

    public String getSize() {
        return size;
    }

    public String getSizeprint() {
        return sizeprint;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public String getSpecdetails() {
        return specdetails;
    }

    /**
     * Returns null when never set; the value is not checked against any list of known ids.
     */
    public Integer getSpecid() {
        return specid;
    }

    public String getSpecname() {
        return specname;
    }

    public String getSubtype() {
        return subtype;
    }

    /**
     * Returns the raw string; no number conversion happens here.
     */
    public String getTotalsum() {
        return totalsum;
    }

    public String getWmident() {
        return wmident;
    }

    public String getWmurl() {
        return wmurl;
    }

    public String getYhfwspec() {
        return yhfwspec;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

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

    /**
     * Accepts null, which clears the time back to the unset state.
     */
    public void setCrgtime(Long crgtime) {
        this.crgtime = crgtime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setCustominfo(String custominfo) {
        this.custominfo = custominfo;
    }

    /**
     * Stores any value, including negatives and null, with no range check.
     */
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

    /**
     * Stores the text as given; it is not converted to FairLevel here.
     */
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

    public void setLogisticsnum(String logisticsnum) {
        this.logisticsnum = logisticsnum;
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

    /**
     * Accepts null; no range check is made on the value.
     */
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

    /**
     * Stores the text as given with no format check.
     */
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

    /**
     * Accepts null and any int, including zero or negatives.
     */
    public void setSpecid(Integer specid) {
        this.specid = specid;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /**
     * Stores the string as given; a non-numeric value is not rejected here.
     */
    public void setTotalsum(String totalsum) {
        this.totalsum = totalsum;
    }

    public void setWmident(String wmident) {
        this.wmident = wmident;
    }

    public void setWmurl(String wmurl) {
        this.wmurl = wmurl;
    }

    /**
     * Like every other setter here, overwrites the field with no side effects or validation.
     */
    public void setYhfwspec(String yhfwspec) {
        this.yhfwspec = yhfwspec;
    }
}
