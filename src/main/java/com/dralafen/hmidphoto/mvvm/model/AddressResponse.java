/*
 * Holds one shipping address as string fields with plain getters and setters, plus one local
 * boolean display flag; there is no validation or other logic.
 */
package com.dralafen.hmidphoto.mvvm.model;

/**
 * 收货地址。isdefault is "1" for the default address. isShow is local list state (whether the
 * set-default row is shown) and is not sent by the server.
 */
public class AddressResponse {
    private String addressid;
    private String people;
    private String phonenum;
    private String location;
    private String address;
    /**
     * Kept as a String, so a check for the default address has to compare text, not a number.
     */
    private String isdefault;
    /**
     * Primitive boolean, so every newly built or parsed address starts with the row hidden
     * (false).
     */
    private boolean isShow;

    public String getAddressid() {
        return addressid;
    }

    public String getPeople() {
        return people;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    /**
     * Named setShow to pair with isShow(), not setIsShow.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
