package com.dralafen.hmidphoto.mvvm.model;

/**
 * Pairs a city code with its name; both are strings and either may be null.
 */
public class CityResponse {
    private String citycode;
    private String cityname;

    public String getCitycode() {
        return citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
}
