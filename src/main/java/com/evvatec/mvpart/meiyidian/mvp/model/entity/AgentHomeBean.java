/*
 * Holds the agent home-page summary read from JSON, all as Strings. Getters turn missing values
 * into display-ready ones: text fields read "" when null. Count, amount and time fields read "0"
 * when null or empty. getPayType is the only getter with no default. Setters store values
 * unchanged, so the defaulting happens only on read.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put in an Intent or Bundle as a whole.
 */
public class AgentHomeBean implements Serializable{

    /**
     * agentId : 123
     * rightsInterestsId : 456
     * companySite : 我是地址
     * manageNumber : 345
     * evaluateNumber : 999
     * total : 564
     * dayTotal : 456
     * totalAllianceBusiness : 666
     * dayAllianceBusiness 55
     *
     * status : 审核状态：0审核中，1预审核通过，2审核拒绝
     */

    private String agentId;
    private String storeImages;
    private String rightsInterestsId;
    private String name;
    private String companyPhone;
    private String city;
    private String companySite;
    private String manageNumber;//总管理服务商数量（含自己）
    private String evaluateNumber;//总评价单数
    private String total;//总销售金额
    private String dayTotal;//当日预估，总销售，总管理，总金额
    private String totalAllianceBusiness;
    private String dayAllianceBusiness;
    /**
     * Read through getPastdueTime, which gives "0" when this is null or empty.
     */
    private String pastdueTime;
    private String status;
    private String payType;

    public String getStatus() {
        // Null becomes "", so callers can compare the status with equals without a null check.
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getPayType() {
        // Unlike the other getters, this returns null when payType was never set.
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAgentId() {
        return agentId==null?"":agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCity() {
        return city==null?"":city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyPhone() {
        return companyPhone==null?"":companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanySite() {
        return companySite==null?"":companySite;
    }

    public void setCompanySite(String companySite) {
        this.companySite = companySite;
    }

    public String getDayAllianceBusiness() {
        // Defaulting example: null gives "0", "" gives "0", and "55" gives "55". A blank such as "
        // " is returned as is, so parsing it as a number can still fail.
        return dayAllianceBusiness==null||dayAllianceBusiness.equals("")?"0":dayAllianceBusiness;
    }

    public void setDayAllianceBusiness(String dayAllianceBusiness) {
        this.dayAllianceBusiness = dayAllianceBusiness;
    }

    public String getDayTotal() {
        return dayTotal==null||dayTotal.equals("")?"0":dayTotal;
    }

    public void setDayTotal(String dayTotal) {
        this.dayTotal = dayTotal;
    }

    public String getEvaluateNumber() {
        return evaluateNumber==null||evaluateNumber.equals("")?"0":evaluateNumber;
    }

    public void setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public String getManageNumber() {
        // Same defaulting as getDayAllianceBusiness, so a count missing from the response shows as
        // "0" rather than empty.
        return manageNumber==null||manageNumber.equals("")?"0":manageNumber;
    }

    public void setManageNumber(String manageNumber) {
        this.manageNumber = manageNumber;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPastdueTime() {
        return pastdueTime==null||pastdueTime.equals("")?"0":pastdueTime;
    }

    public void setPastdueTime(String pastdueTime) {
        this.pastdueTime = pastdueTime;
    }

    public String getRightsInterestsId() {
        return rightsInterestsId==null?"":rightsInterestsId;
    }

    public void setRightsInterestsId(String rightsInterestsId) {
        this.rightsInterestsId = rightsInterestsId;
    }

    public String getStoreImages() {
        return storeImages==null?"":storeImages;
    }

    public void setStoreImages(String storeImages) {
        this.storeImages = storeImages;
    }

    public String getTotal() {
        return total==null||total.equals("")?"0":total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalAllianceBusiness() {
        return totalAllianceBusiness==null||totalAllianceBusiness.equals("")?"0":totalAllianceBusiness;
    }

    public void setTotalAllianceBusiness(String totalAllianceBusiness) {
        this.totalAllianceBusiness = totalAllianceBusiness;
    }
}
