/*
 * Holds one order's detail fields as strings, like OrderBean, and also carries shipping data: a
 * logistics company name and its pinyin form, a waybill number and an estimated arrival time. It
 * has no serveConsumptions list. Its getter defaults differ from OrderBean's. Here
 * modeDistribution and accomplishTime fall back to "" when null, and couponMoney, orderTotalprice
 * and freight fall back to "0" when null or "". The number and servers getters have no default.
 * Every other accessor passes its field through unchanged, and the object is Serializable so it
 * can be passed around whole.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsData implements Serializable {

    private String userImId;
    private String shopImId;
    private String accomplishTime;
    private String storePhone;
    private String cancelTime;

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
     * Null becomes "" so display code can use the text directly; any other value, "" included, is
     * returned as stored.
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

    /**
     * The four shipping getters and setters here use fields that are declared further down. They
     * do no conversion, so each may return null when nothing was set.
     */
    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public String getLogisticsCompanyPinYin() {
        return logisticsCompanyPinYin;
    }

    public void setLogisticsCompanyPinYin(String logisticsCompanyPinYin) {
        this.logisticsCompanyPinYin = logisticsCompanyPinYin;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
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
     * Null or exactly "" gives "0"; for example, a stored "3" is returned as "3", and a stored " "
     * is returned unchanged because only the exact empty string is replaced.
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
    /**
     *  物流公司
     */
    private String logisticsCompany;
    /*
      物流公司拼音
     */
    private String logisticsCompanyPinYin;
    /*
    运单号
     */
    private String waybillNumber;
    /*
    预计到达时间
     */
    private String estimatedArrivalTime;
    private String servers;
    private String evaluationType;

    private List<OrderDetailsBean> orderDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Differs from OrderBean: a null value becomes "" instead of passing through as null. An empty
     * string is returned as stored.
     */
    public String getModeDistribution() {
        return modeDistribution==null?"":modeDistribution;
    }

    public void setModeDistribution(String modeDistribution) {
        this.modeDistribution = modeDistribution;
    }

    /**
     * Differs from OrderBean: no "0" default is applied here, so callers may get null or "".
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    /**
     * Returns the stored list reference, so edits to it change this object; the result is null
     * when no list was set.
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
     * Null or "" gives "0"; any other text, including text that is not a number, is returned
     * unchanged.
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
     * No default is applied, so the result may be null even when couponMoney and orderTotalprice
     * read as "0".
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
     * Null or "" gives "0", the same rule used for couponMoney and orderTotalprice.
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
     * Differs from OrderBean, which turns null or "" into "0"; here the stored value, possibly
     * null, is returned as is.
     */
    public String getServers() {
        return servers;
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
