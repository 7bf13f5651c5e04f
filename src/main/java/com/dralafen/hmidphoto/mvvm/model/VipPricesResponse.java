package com.dralafen.hmidphoto.mvvm.model;

/**
 * jbviplist is a JSON string holding a list of VipPriceBean, parsed by the caller.
 */
public class VipPricesResponse {
    private String jbviplist;

    public String getJbviplist() {
        return jbviplist;
    }

    public void setJbviplist(String jbviplist) {
        this.jbviplist = jbviplist;
    }
}
