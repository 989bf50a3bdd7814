/*
 * Holds two int counts with plain accessors; being primitives, each reads 0 when never set, so an
 * absent count and a real zero look the same.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class MyAcountBean implements Serializable {

    private int shipmentCount;
    private int giveCount;

    public int getShipmentCount() {
        return shipmentCount;
    }

    public void setShipmentCount(int shipmentCount) {
        this.shipmentCount = shipmentCount;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(int giveCount) {
        this.giveCount = giveCount;
    }
}
