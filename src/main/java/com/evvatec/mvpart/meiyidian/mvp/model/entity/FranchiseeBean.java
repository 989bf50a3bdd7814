/*
 * Holds a franchise store's profile and totals as Strings, plus two OrderNumber records of
 * per-status order counts, and is Serializable so the whole graph can be stored or passed as one
 * object. Most getters replace missing data on read, leaving the stored field untouched. Text-like
 * fields come back as "" when null, and count or amount fields come back as "0" when null or
 * empty, so display code can show them without null checks. Only getRightsInterestsId,
 * getSuperiorCode, the two OrderNumber getters and OrderNumber.getStatus0 return the raw field,
 * which may be null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class FranchiseeBean implements Serializable {

    private String invitaCode;
    private String gradeId;
    private String allianceBusinessId;
    private String businessHours;
    private String cumulativeSales;
    private String dayTotal;
    private String deliveryTime;
    private String myCode;
    private String name;
    private String pastdueTime;
    private String rightsInterestsId;
    private String storeImages;
    private String storeSite;
    private String subordinateNumber;
    private String superiorCode;
    private String total;
    private String vipNumber;
    private String payType;
    private String status;
    /**
     * Two independent instances of the inner OrderNumber type, one for product orders and one for
     * service orders; both are null until set.
     */
    private OrderNumber productOrderNumber;
    private OrderNumber serviceOrderNumber;

    public OrderNumber getProductOrderNumber() {
        return productOrderNumber;
    }

    public void setProductOrderNumber(OrderNumber productOrderNumber) {
        this.productOrderNumber = productOrderNumber;
    }

    public OrderNumber getServiceOrderNumber() {
        return serviceOrderNumber;
    }

    public void setServiceOrderNumber(OrderNumber serviceOrderNumber) {
        this.serviceOrderNumber = serviceOrderNumber;
    }

    /**
     * Only null is replaced here. An empty string passes through as "", and no trimming is done.
     */
    public String getInvitaCode() {
        if(invitaCode==null){
            return "";
        }else {
            return invitaCode;
        }
    }

    public void setInvitaCode(String invitaCode) {
        this.invitaCode = invitaCode;
    }

    public String getGradeId() {
        if(gradeId==null){
            return "";
        }else {
            return gradeId;
        }
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getAllianceBusinessId() {
        if(allianceBusinessId==null){
            return "";
        }else {
            return allianceBusinessId;
        }
    }

    public void setAllianceBusinessId(String allianceBusinessId) {
        this.allianceBusinessId = allianceBusinessId;
    }

    /**
     * Null or "" becomes "0", so callers parsing a number never see an empty value. For example,
     * null gives "0", "" gives "0", "8" gives "8", but " " (one space) is returned unchanged
     * because only exact emptiness is checked.
     */
    public String getBusinessHours() {
        if(businessHours==null||businessHours.equals("")){
            return "0";
        }else {
            return businessHours;
        }
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getCumulativeSales() {
        if(cumulativeSales==null||cumulativeSales.equals("")){
            return "0";
        }else {
            return cumulativeSales;
        }
    }

    public void setCumulativeSales(String cumulativeSales) {
        this.cumulativeSales = cumulativeSales;
    }

    public String getDayTotal() {
        if(dayTotal==null||dayTotal.equals("")){
            return "0";
        }else {
            return dayTotal;
        }
    }

    public void setDayTotal(String dayTotal) {
        this.dayTotal = dayTotal;
    }

    public String getDeliveryTime() {
        if(deliveryTime==null||deliveryTime.equals("")){
            return "0";
        }else {
            return deliveryTime;
        }
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getMyCode() {
        if(myCode==null){
            return "";
        }else {
            return myCode;
        }
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public String getName() {
        if(name==null){
            return "";
        }else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPastdueTime() {
        if(pastdueTime==null||pastdueTime.equals("")){
            return "0";
        }else {
            return pastdueTime;
        }
    }

    public void setPastdueTime(String pastdueTime) {
        this.pastdueTime = pastdueTime;
    }

    /**
     * Unlike most getters in this class, returns the field as stored, so the result can be null.
     */
    public String getRightsInterestsId() {
        return rightsInterestsId;
    }

    public void setRightsInterestsId(String rightsInterestsId) {
        this.rightsInterestsId = rightsInterestsId;
    }

    public String getStoreImages() {
        if(storeImages==null){
            return "";
        }else {
            return storeImages;
        }
    }

    public void setStoreImages(String storeImages) {
        this.storeImages = storeImages;
    }

    public String getStoreSite() {
        if(storeSite==null){
            return "";
        }else {
            return storeSite;
        }
    }

    public void setStoreSite(String storeSite) {
        this.storeSite = storeSite;
    }

    public String getSubordinateNumber() {
        if(subordinateNumber==null||subordinateNumber.equals("")){
            return "0";
        }else {
            return subordinateNumber;
        }
    }

    public void setSubordinateNumber(String subordinateNumber) {
        this.subordinateNumber = subordinateNumber;
    }

    /**
     * Returns the raw field with no default, so the result can be null even though getMyCode and
     * getInvitaCode never return null.
     */
    public String getSuperiorCode() {
        return superiorCode;
    }

    public void setSuperiorCode(String superiorCode) {
        this.superiorCode = superiorCode;
    }

    public String getTotal() {
        if(total==null||total.equals("")){
            return "0";
        }else {
            return total;
        }
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getVipNumber() {
        if(vipNumber==null||vipNumber.equals("")){
            return "0";
        }else {
            return vipNumber;
        }
    }

    public void setVipNumber(String vipNumber) {
        this.vipNumber = vipNumber;
    }

    public String getPayType() {
        if(payType==null){
            return "";
        }else {
            return payType;
        }
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getStatus() {
        if(status==null){
            return "";
        }else {
            return status;
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing FranchiseeBean
     * and can only be created through one. When serialized, it carries that outer object along
     * with it.
     */
    public class OrderNumber implements Serializable{

        private String status0;
        private String status1;
        private String status2;
        private String status3;
        private String status4;
        private String status5;

        /**
         * Returns status0 as stored, possibly null; only status1 through status5 fall back to "0".
         */
        public String getStatus0() {
            return status0;
        }

        public void setStatus0(String status0) {
            this.status0 = status0;
        }

        /**
         * Null or "" becomes "0"; any other text, including non-numeric text, is returned as is.
         */
        public String getStatus1() {
            if (status1==null||status1.equals("")){
                return "0";
            }else {
                return status1;
            }
        }

        public void setStatus1(String status1) {
            this.status1 = status1;
        }

        public String getStatus2() {
            if (status2==null||status2.equals("")){
                return "0";
            }else {
                return status2;
            }
        }

        public void setStatus2(String status2) {
            this.status2 = status2;
        }

        public String getStatus3() {
            if (status3==null||status3.equals("")){
                return "0";
            }else {
                return status3;
            }
        }

        public void setStatus3(String status3) {
            this.status3 = status3;
        }

        public String getStatus4() {
            if (status4==null||status4.equals("")){
                return "0";
            }else {
                return status4;
            }
        }

        public void setStatus4(String status4) {
            this.status4 = status4;
        }

        public String getStatus5() {
            if (status5==null||status5.equals("")){
                return "0";
            }else {
                return status5;
            }
        }

        public void setStatus5(String status5) {
            this.status5 = status5;
        }
    }
}
