/*
 * Pairs a nullable Integer code with one MattingBean result; both are null until set, so callers
 * check before use.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class MattingResponse {

    private Integer code;
    private MattingBean result;

    public Integer getCode() {
        return code;
    }

    public MattingBean getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setResult(MattingBean result) {
        this.result = result;
    }
}
