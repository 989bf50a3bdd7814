/*
 * Holds one order's fields as plain strings, plus lists of detail and consumption beans, so that
 * an order can be filled from data and passed along as a Serializable object. Nearly every
 * accessor returns or stores its field unchanged. A few getters change what callers see instead:
 * money and count fields come back as "0" when null or empty, the completion time comes back as ""
 * when null, and the consumption list comes back as an empty list when null. Setters never check
 * or convert, so the raw value, null included, stays in the field.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBean implements Serializable {

    private String userImId;
    private String shopImId;
    private String accomplishTime;
    private String storePhone;
    private String cancelTime;

    /**
     * Reads siteExplain, which is declared further down next to site; Java lets a method use a
     * field declared after it. It returns the value unchanged, so the result may be null.
     */
    public String getSiteExplain() {
        return siteExplain;
    }

    public void setSiteExplain(String siteExplain) {
        this.siteExplain = siteExplain;
    }

    public String getUserImId() {
        return userImId;
    }

    public void setUserImId(String userImId) {
        this.userImId = userImId;
    }

    public String getShopImId() {
        return shopImId;
    }

    public void setShopImId(String shopImId) {
        this.shopImId = shopImId;
    }

    /**
     * Turns null into "" so callers can print or compare the text without a null check. An empty
     * string set by the setter also comes back as "".
     */
    public String getAccomplishTime() {
        return accomplishTime==null?"":accomplishTime;
    }

    public void setAccomplishTime(String accomplishTime) {
        this.accomplishTime = accomplishTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * 是否点击过申诉
     */
    private String ifComplain;

    public String getIfComplain() {
        return ifComplain;
    }

    public void setIfComplain(String ifComplain) {
        this.ifComplain = ifComplain;
    }

    private String status;

    private String orderId;
    /*加盟商ID*/
    private String allianceBusiness;
    /*加盟商店号码*/
    private String allianceBusinessId;
    /*加盟商名称*/
    private String allianceBusinessName;

    private String couponMoney;

    private String realityMoney;

    private String site;
    private String siteExplain;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAllianceBusiness() {
        return allianceBusiness;
    }

    public void setAllianceBusiness(String allianceBusiness) {
        this.allianceBusiness = allianceBusiness;
    }

    public String getAllianceBusinessId() {
        return allianceBusinessId;
    }

    public void setAllianceBusinessId(String allianceBusinessId) {
        this.allianceBusinessId = allianceBusinessId;
    }

    public String getAllianceBusinessName() {
        return allianceBusinessName;
    }

    public void setAllianceBusinessName(String allianceBusinessName) {
        this.allianceBusinessName = allianceBusinessName;
    }

    /**
     * Returns "0" when the field is null or exactly "", and the stored text otherwise. Only the
     * exact empty string is replaced: a value of " " (one space) is not "" and so is returned as
     * is. The text is not checked to be a number.
     */
    public String getCouponMoney() {
        return couponMoney == null || couponMoney.equals("") ? "0" : couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    private String id;
    private String orderNumber;
    private String orderTotalprice;
    private String orderTime;
    private String paymentTime;
    private String number;
    private String type;
    private String userId;
    private String products;
    private String sign;
    private String modeDistribution;
    private String consignee;//        收货人
    private String city;//        城市
    private String deliveryTime;//        送货时间
    private String evaluateTime;//        评价时间
    private String freight;//        运费
    private String phone;//        手机号
    private String receiptTime;//        接单时间
    private String storeCity;//        店城市
    private String storeSite;//        店位置
    private List<ConsumptionsBean> serveConsumptions;
    private String servers;
    private String evaluationType;

    private List<OrderDetailsBean> orderDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModeDistribution() {
        return modeDistribution;
    }

    public void setModeDistribution(String modeDistribution) {
        this.modeDistribution = modeDistribution;
    }

    /**
     * Follows the same rule as getCouponMoney: null or "" gives "0", and any other text, numeric
     * or not, is returned as stored.
     */
    public String getNumber() {
        return number == null || number.equals("") ? "0" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * order; the result is null if nothing was set.
     */
    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * Null or "" gives "0"; for example, a stored value of "12.5" comes back unchanged, and one
     * never set comes back as "0".
     */
    public String getOrderTotalprice() {
        return orderTotalprice == null || orderTotalprice.equals("") ? "0" : orderTotalprice;
    }

    public void setOrderTotalprice(String orderTotalprice) {
        this.orderTotalprice = orderTotalprice;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    /**
     * Unlike couponMoney and orderTotalprice, this getter has no default, so it may return null or
     * "".
     */
    public String getRealityMoney() {
        return realityMoney;
    }

    public void setRealityMoney(String realityMoney) {
        this.realityMoney = realityMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    /**
     * Null or "" gives "0", the same rule as the other money getters in this class.
     */
    public String getFreight() {
        return freight == null || freight.equals("") ? "0" : freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public void setStoreCity(String storeCity) {
        this.storeCity = storeCity;
    }

    public String getStoreSite() {
        return storeSite;
    }

    public void setStoreSite(String storeSite) {
        this.storeSite = storeSite;
    }

    /**
     * When the field is null, each call builds and returns a new empty ArrayList without storing
     * it, so items a caller adds to that list are lost on the next call. Once a list has been set,
     * the stored list itself is returned and changes to it are kept.
     */
    public List<ConsumptionsBean> getServeConsumptions() {
        return serveConsumptions == null ? new ArrayList<ConsumptionsBean>() : serveConsumptions;
    }

    public void setServeConsumptions(List<ConsumptionsBean> serveConsumptions) {
        this.serveConsumptions = serveConsumptions;
    }

    /**
     * Null or "" gives "0"; any other stored text comes back unchanged.
     */
    public String getServers() {
        return servers == null || servers.equals("") ? "0" : servers;
    }

    public void setServers(String servers) {
        this.servers = servers;
    }

    public String getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(String evaluationType) {
        this.evaluationType = evaluationType;
    }

}
