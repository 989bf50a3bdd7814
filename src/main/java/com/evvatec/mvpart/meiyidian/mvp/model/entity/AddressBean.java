/*
 * Holds one shipping address read only through getters. There are no setters or constructor, so
 * values arrive by reflective filling, and any field missing from the response stays null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A shipping address of the user, as sent by the shippingAddress endpoints.
 */
public class AddressBean implements Serializable {

    private String id;
    private String consignee;//收货人
    private String phone;
    private String city;//省市区
    private String site;//详细地址
    private String status;//"0" 为默认地址
    /**
     * Coordinates are Strings; parse them before any distance or map use.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getSite() {
        return site;
    }

    public String getStatus() {
        return status;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
