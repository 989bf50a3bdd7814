package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Reverse-geocoded address of one POI search row, posted to the map screen together with the
 * row position it belongs to.
 */
public class DecompileBean implements Serializable {

    private String address;
    private int position;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
