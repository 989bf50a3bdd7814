/*
 * Bundles two summary strings with a page of TotalEarningsBean entries. The two string getters
 * return "0" for null or empty values, so a missing total reads as zero.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class TotalEarningsDetailsBean implements Serializable {


    private String total;
    private String totalNumber;
    private PageData<TotalEarningsBean> totalEarningsDetails;

    public String getTotal() {
        if (total == null || total.equals(""))
            return "0";
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalNumber() {
        if (totalNumber == null || totalNumber.equals(""))
            return "0";
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * No fallback here, so this returns null when nothing was set, and callers must check before
     * reading the page.
     */
    public PageData<TotalEarningsBean> getTotalEarningsDetails() {
        return totalEarningsDetails;
    }

    public void setTotalEarningsDetails(PageData<TotalEarningsBean> totalEarningsDetails) {
        this.totalEarningsDetails = totalEarningsDetails;
    }
}
