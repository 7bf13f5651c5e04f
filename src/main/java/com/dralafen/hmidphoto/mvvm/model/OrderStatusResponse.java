/*
 * Carries an order status and an extra data string as plain text; neither is parsed or validated
 * here, so either may be null.
 */
package com.dralafen.hmidphoto.mvvm.model;

public class OrderStatusResponse {
  private String extdata;

  private String status;

  public String getExtdata() {
    return this.extdata;
  }

  public String getStatus() {
    return this.status;
  }

  public void setExtdata(String extdata) {
    this.extdata = extdata;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
