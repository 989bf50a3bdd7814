/*
 * Holds a picked location as five strings, each with only a getter and a setter. A sender fills
 * only what it knows, so a receiver must treat any field as possibly null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Location picked by GPS or by the address dialog, posted between the home and nearby screens.
 */
public class HomeCityBean implements Serializable {

    private String province;
    private String city;
    private String district;
    /**
     * Coordinates are strings: parse them before any map or distance use, where a null or
     * unparsable value fails rather than here.
     */
    private String latitude;
    private String longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
