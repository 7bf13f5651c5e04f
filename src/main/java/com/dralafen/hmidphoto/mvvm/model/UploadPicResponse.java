/*
 * Wraps an upload reply as an Integer code and an UploadPicBean result; the code is boxed and may
 * be null, and so may the result.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class UploadPicResponse {
  private Integer code;

  private UploadPicBean result;

  public Integer getCode() {
    return this.code;
  }

  public UploadPicBean getResult() {
    return this.result;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public void setResult(UploadPicBean result) {
    this.result = result;
  }
}
