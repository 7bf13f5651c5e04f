package com.dralafen.hmidphoto.mvvm.model;

/**
 * 本地美颜接口返回. code 200 means success; it is boxed, so a missing code is null.
 */
public class LocalBeautyResponse {
    private Integer code;
    private String error;
    private LocalBeautyBean result;

    public Integer getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public LocalBeautyBean getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResult(LocalBeautyBean result) {
        this.result = result;
    }
}
