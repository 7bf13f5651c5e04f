/*
 * Wraps one MakeResultBean under data, which stays null until set.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class MakeResultResponse {

    private MakeResultBean data;

    public MakeResultBean getData() {
        return data;
    }

    public void setData(MakeResultBean data) {
        this.data = data;
    }

}
