package com.dralafen.hmidphoto.mvvm.model;

/**
 * 设备注册结果: did is the device id the server assigns.
 */
public class DeviceInfoResponse {
    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
