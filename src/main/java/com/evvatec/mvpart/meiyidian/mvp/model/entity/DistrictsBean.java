/*
 * Holds one district's name with its business count and total, all returned unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class DistrictsBean implements Serializable {

    private String districtName;
    private String allianceBusinessNumber;
    private String allianceBusinessTotal;

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAllianceBusinessNumber() {
        // Unlike AgentHomeBean's counts, no "0" default is given here, so null or "" passes
        // through to the caller.
        return allianceBusinessNumber;
    }

    public void setAllianceBusinessNumber(String allianceBusinessNumber) {
        this.allianceBusinessNumber = allianceBusinessNumber;
    }

    public String getAllianceBusinessTotal() {
        return allianceBusinessTotal;
    }

    public void setAllianceBusinessTotal(String allianceBusinessTotal) {
        this.allianceBusinessTotal = allianceBusinessTotal;
    }
}
