/*
 * Pairs an order's modeDistribution with its status, both kept as raw strings with no defaults, in
 * a small Serializable object.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class OrderDistributionModel implements Serializable {

    private String modeDistribution;
    private String status;

    public String getModeDistribution() {
        return modeDistribution;
    }

    public void setModeDistribution(String modeDistribution) {
        this.modeDistribution = modeDistribution;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
