/*
 * Holds a count string and a PageData of NewFranchiseeDetailsBean rows; the count getter returns
 * "0" whenever the stored value is null or empty.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class NewFranchiseeBean implements Serializable {

    private PageData<NewFranchiseeDetailsBean> dayAllianceBusinessDetails;


    private String dayAllianceBusiness;

    public String getDayAllianceBusiness() {
        // For example, a stored "" reads as "0" and a stored "3" as "3"; the PageData getter has
        // no such fallback and may return null.
        if (dayAllianceBusiness!=null&&!dayAllianceBusiness.equals(""))
        return dayAllianceBusiness;
        else
            return "0";
    }

    public void setDayAllianceBusiness(String dayAllianceBusiness) {
        this.dayAllianceBusiness = dayAllianceBusiness;
    }

    public PageData<NewFranchiseeDetailsBean> getDayAllianceBusinessDetails() {
        return dayAllianceBusinessDetails;
    }

    public void setDayAllianceBusinessDetails(PageData<NewFranchiseeDetailsBean> dayAllianceBusinessDetails) {
        this.dayAllianceBusinessDetails = dayAllianceBusinessDetails;
    }
}
