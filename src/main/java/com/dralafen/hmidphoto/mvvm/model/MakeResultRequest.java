/*
 * Holds one clothes string, set by the constructor or the setter; nothing here checks it for null
 * or empty.
 */
package com.dralafen.hmidphoto.mvvm.model;

/**
 * 制作结果请求参数.
 */
public class MakeResultRequest {
    private String clothes;

    public MakeResultRequest(String clothes) {
        this.clothes = clothes;
    }

    public String getClothes() {
        return clothes;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }
}
