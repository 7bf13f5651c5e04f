/*
 * Holds one notice as seven plain fields read and written through accessors, with no logic between
 * them.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class NoticeInfoResponse {
    private String content;
    /**
     * endtime and starttime are boxed Longs: null when absent, and no check here keeps starttime
     * at or below endtime.
     */
    private Long endtime;
    /**
     * Kept as a String rather than a boolean, so callers compare its text to decide anything from
     * it.
     */
    private String isclose;
    private String qd;
    private String relaurl;
    private Long starttime;
    private String type;

    public String getContent() {
        return content;
    }

    public Long getEndtime() {
        return endtime;
    }

    public String getIsclose() {
        return isclose;
    }

    public String getQd() {
        return qd;
    }

    public String getRelaurl() {
        return relaurl;
    }

    public Long getStarttime() {
        return starttime;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public void setIsclose(String isclose) {
        this.isclose = isclose;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public void setRelaurl(String relaurl) {
        this.relaurl = relaurl;
    }

    public void setStarttime(Long starttime) {
        this.starttime = starttime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
