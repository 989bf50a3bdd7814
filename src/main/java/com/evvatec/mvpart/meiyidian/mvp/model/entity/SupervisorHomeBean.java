/*
 * Holds one record of supervisor home data as strings, each reached through a getter and setter
 * pair. Getters handle missing values in three ways: count and amount fields return "0" when null
 * or empty, the id, name and phone fields return "" when null but pass an empty string through,
 * and the rest return whatever was stored. Setters store the argument unchanged, so this handling
 * happens on every read, not on write. Implementing Serializable lets the object go through Java
 * serialization, which needs every field to be serializable, and all of them are String.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class SupervisorHomeBean implements Serializable {

    /**
     * The three level fields start at "0" when the object is built, but their getters add no
     * fallback. Calling a setter with null therefore makes the matching getter return null.
     */
    private String levelOne = "0", levelTwo = "0", levelThree = "0";

    private String name;
    private String avatar;
    private String evaluateNumber;
    private String manageNumber;
    private String supervisorId;
    private String phone;
    private String newRoleId;
    private String otherRoleUserId;

    public String getLevelOne() {
        return levelOne;
    }

    public void setLevelOne(String levelOne) {
        this.levelOne = levelOne;
    }

    public String getLevelTwo() {
        return levelTwo;
    }

    public void setLevelTwo(String levelTwo) {
        this.levelTwo = levelTwo;
    }

    public String getLevelThree() {
        return levelThree;
    }

    public void setLevelThree(String levelThree) {
        this.levelThree = levelThree;
    }

    public String getNewRoleId() {
        return newRoleId;
    }

    public void setNewRoleId(String newRoleId) {
        this.newRoleId = newRoleId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private String regionalManagerId;

    public String getRegionalManagerId() {
        // Null becomes "" so callers can concatenate or compare without a null check. An empty
        // string is returned as it is.
        return regionalManagerId == null ? "" : regionalManagerId;
    }

    public void setRegionalManagerId(String regionalManagerId) {
        this.regionalManagerId = regionalManagerId;
    }

    private String dayTotal;

    private String dayAllianceBusiness;

    public String getDayAllianceBusiness() {
        // Both null and "" map to "0". A stored "12" comes back unchanged, while a missing value
        // reads as zero. Text such as " " is not trimmed and is returned as it is.
        if (dayAllianceBusiness == null || dayAllianceBusiness.equals(""))
            return "0";
        return dayAllianceBusiness;
    }

    public void setDayAllianceBusiness(String dayAllianceBusiness) {
        this.dayAllianceBusiness = dayAllianceBusiness;
    }

    public String getDayTotal() {
        if (dayTotal == null || dayTotal.equals(""))
            return "0";
        return dayTotal;
    }

    public void setDayTotal(String dayTotal) {
        this.dayTotal = dayTotal;
    }

    public String getEvaluateNumber() {
        if (evaluateNumber == null || evaluateNumber.equals(""))
            return "0";
        return evaluateNumber;
    }

    public void setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public String getManageNumber() {
        if (manageNumber == null || manageNumber.equals(""))
            return "0";
        return manageNumber;
    }

    public void setManageNumber(String manageNumber) {
        this.manageNumber = manageNumber;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String rightsInterestsId;

    public String getRightsInterestsId() {
        return rightsInterestsId == null ? "" : rightsInterestsId;
    }

    public void setRightsInterestsId(String rightsInterestsId) {
        this.rightsInterestsId = rightsInterestsId;
    }

    public String getSupervisorId() {
        return supervisorId == null ? "" : supervisorId;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }

    private String total;

    private String totalAllianceBusiness;

    public String getTotal() {
        if (total == null || total.equals(""))
            return "0";
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalAllianceBusiness() {
        if (totalAllianceBusiness == null || totalAllianceBusiness.equals(""))
            return "0";
        return totalAllianceBusiness;
    }

    public void setTotalAllianceBusiness(String totalAllianceBusiness) {
        this.totalAllianceBusiness = totalAllianceBusiness;
    }

    /**
     * Unlike the other id getters, this one returns null when the field is unset, so callers must
     * check for it.
     */
    public String getOtherRoleUserId() {
        return otherRoleUserId;
    }

    public void setOtherRoleUserId(String otherRoleUserId) {
        this.otherRoleUserId = otherRoleUserId;
    }
}
