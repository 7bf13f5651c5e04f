/*
 * Carries the fields of a signed upload: host, dir, key, policy, signature, access key id, expire
 * and the original picture URL. Every field is set and read through plain accessors, and nothing
 * checks or combines them. UploadPicResponse holds one of these as its result.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class UploadPicBean {
  private String dir;

  /**
   * Boxed Long, so null when absent; this class never compares it with the current time, so any
   * expiry check is up to the caller.
   */
  private Long expire;

  private String host;

  private String key;

  private String OSSAccessKeyId;

  private String origin_pic_url;

  private String policy;

  private String signature;

  public String getDir() {
    return this.dir;
  }

  public Long getExpire() {
    return this.expire;
  }

  public String getHost() {
    return this.host;
  }

  public String getKey() {
    return this.key;
  }

  public String getOSSAccessKeyId() {
    return this.OSSAccessKeyId;
  }

  public String getOrigin_pic_url() {
    return this.origin_pic_url;
  }

  public String getPolicy() {
    return this.policy;
  }

  public String getSignature() {
    return this.signature;
  }

  public void setDir(String dir) {
    this.dir = dir;
  }

  public void setExpire(Long expire) {
    this.expire = expire;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setOSSAccessKeyId(String OSSAccessKeyId) {
    this.OSSAccessKeyId = OSSAccessKeyId;
  }

  public void setOrigin_pic_url(String origin_pic_url) {
    this.origin_pic_url = origin_pic_url;
  }

  public void setPolicy(String policy) {
    this.policy = policy;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }
}
