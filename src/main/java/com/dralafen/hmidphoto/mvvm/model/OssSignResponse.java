/*
 * Holds the values a server returns for signing an upload, all as plain strings with getters and
 * setters and no parsing, checks or defaults, so any may be null.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class OssSignResponse {
  /**
   * OSS域名
   */
  private String endpoint;

  /**
   * HTTP 域名
   */
  private String httpurl;

  /**
   * 服务器签名
   */
  private String sign;

  /**
   * 上传目录
   */
  private String updir;

  public String getEndpoint() {
    return this.endpoint;
  }

  public String getHttpurl() {
    return this.httpurl;
  }

  public String getSign() {
    return this.sign;
  }

  public String getUpdir() {
    return this.updir;
  }

  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }

  public void setHttpurl(String httpurl) {
    this.httpurl = httpurl;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setUpdir(String updir) {
    this.updir = updir;
  }
}
