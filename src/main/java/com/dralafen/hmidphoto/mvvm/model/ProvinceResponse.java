/*
 * Pairs a province code with its name as two plain strings with accessors; nothing here validates
 * them or keeps them consistent, so either may be null.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class ProvinceResponse {
  private String provincecode;

  private String provincename;

  public String getProvincecode() {
    return this.provincecode;
  }

  public String getProvincename() {
    return this.provincename;
  }

  public void setProvincecode(String provincecode) {
    this.provincecode = provincecode;
  }

  public void setProvincename(String provincename) {
    this.provincename = provincename;
  }
}
