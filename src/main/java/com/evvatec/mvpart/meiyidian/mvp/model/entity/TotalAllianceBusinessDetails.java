/*
 * Pairs a summary string with a page of TotalAllianceBusinessBean items in one serializable
 * object. Neither getter substitutes a default, so both can return null when unset, and callers
 * must check before use.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class TotalAllianceBusinessDetails implements Serializable {

    private String totalAllianceBusiness;
    private PageData<TotalAllianceBusinessBean> totalAllianceBusinessDetails;

    public String getTotalAllianceBusiness() {
        return totalAllianceBusiness;
    }

    public void setTotalAllianceBusiness(String totalAllianceBusiness) {
        this.totalAllianceBusiness = totalAllianceBusiness;
    }

    public PageData<TotalAllianceBusinessBean> getTotalAllianceBusinessDetails() {
        return totalAllianceBusinessDetails;
    }

    public void setTotalAllianceBusinessDetails(PageData<TotalAllianceBusinessBean> totalAllianceBusinessDetails) {
        this.totalAllianceBusinessDetails = totalAllianceBusinessDetails;
    }
}
