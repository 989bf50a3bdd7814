/*
 * Pairs a subordinate count, kept as a string, with a list of SubordinateFranchiseeBean entries.
 * The two are set apart and never checked against each other, so the count need not match the
 * list's size. Both getters return their stored values, which may be null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SubordinateAllianceBusinessBean implements Serializable {

    private String subordinateNumber;
    private List<SubordinateFranchiseeBean> subordinateAllianceBusiness;


    public String getSubordinateNumber() {
        return subordinateNumber;
    }

    public void setSubordinateNumber(String subordinateNumber) {
        this.subordinateNumber = subordinateNumber;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it are visible in
     * this bean.
     */
    public List<SubordinateFranchiseeBean> getSubordinateAllianceBusiness() {
        return subordinateAllianceBusiness;
    }

    public void setSubordinateAllianceBusiness(List<SubordinateFranchiseeBean> subordinateAllianceBusiness) {
        this.subordinateAllianceBusiness = subordinateAllianceBusiness;
    }
}
