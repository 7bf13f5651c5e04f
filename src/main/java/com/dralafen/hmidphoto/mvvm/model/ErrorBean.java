package com.dralafen.hmidphoto.mvvm.model;

/**
 * 错误信息: the server's rc and rd, or a local code such as "999" or "-999".
 */
public class ErrorBean {
    private String errorCode;
    private String errorMsg;

    public ErrorBean(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
