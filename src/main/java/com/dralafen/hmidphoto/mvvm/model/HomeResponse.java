/*
 * Carries the two home page lists through plain getters and setters. A list that is never set
 * stays null, so callers should check it before iterating.
 */
package com.dralafen.hmidphoto.mvvm.model;

import java.util.List;

/**
 * 首页数据: recommended specs and hot specs.
 */
public class HomeResponse {
    private List<SpecRecommendResponse> proplist;
    private List<SpecResponse> hotlist;

    public List<SpecRecommendResponse> getProplist() {
        return proplist;
    }

    public List<SpecResponse> getHotlist() {
        return hotlist;
    }

    public void setProplist(List<SpecRecommendResponse> proplist) {
        this.proplist = proplist;
    }

    public void setHotlist(List<SpecResponse> hotlist) {
        this.hotlist = hotlist;
    }
}
