/*
 * Holds one VIP type record as strings plus an int validity, and gives it a natural order through
 * Comparable. Accessors store and return values unchanged with no defaults, so string fields read
 * null until set and validity reads 0. compareTo orders only by validity, so Collections.sort or a
 * sorted collection puts entries with greater validity ahead of shorter ones.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class VipTypeBean implements Serializable, Comparable<VipTypeBean> {

    /**
     * automaticRenewal, ifBuyVip and userXVip are strings, not booleans, so tests on them must
     * match the exact text.
     */
    private String automaticRenewal;
    private String buyTime;
    private String combinationIds;
    private String createTime;
    private String givenType;
    private String id;
    private String ifBuyVip;
    private String image;
    private String name;
    private String noVipExplain;
    private String noVipSynopsis;
    private String pastdueTime;
    private String priceOne;
    /**
     * The getPrices and setPrices accessors read and write this field, so the accessor name has a
     * trailing s that the field name lacks.
     */
    private String price;
    private String userXVip;
    private String yesVipExplain;
    private String yesVipSynopsis;
    private String giveGiftMoney;//送的钱
    /**
     * Being an int, this defaults to 0 when never set. A bean with validity 0 therefore sorts
     * after every bean with a positive validity.
     */
    private int validity;//周期
    private String vipTypeId;//类型

    public String getAutomaticRenewal() {
        return automaticRenewal;
    }

    public void setAutomaticRenewal(String automaticRenewal) {
        this.automaticRenewal = automaticRenewal;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCombinationIds() {
        return combinationIds;
    }

    public void setCombinationIds(String combinationIds) {
        this.combinationIds = combinationIds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGivenType() {
        return givenType;
    }

    public void setGivenType(String givenType) {
        this.givenType = givenType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfBuyVip() {
        return ifBuyVip;
    }

    public void setIfBuyVip(String ifBuyVip) {
        this.ifBuyVip = ifBuyVip;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoVipExplain() {
        return noVipExplain;
    }

    public void setNoVipExplain(String noVipExplain) {
        this.noVipExplain = noVipExplain;
    }

    public String getNoVipSynopsis() {
        return noVipSynopsis;
    }

    public void setNoVipSynopsis(String noVipSynopsis) {
        this.noVipSynopsis = noVipSynopsis;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public void setPastdueTime(String pastdueTime) {
        this.pastdueTime = pastdueTime;
    }

    public String getPriceOne() {
        return priceOne;
    }

    public void setPriceOne(String priceOne) {
        this.priceOne = priceOne;
    }

    public String getPrices() {
        return price;
    }

    public void setPrices(String prices) {
        this.price = prices;
    }

    public String getUserXVip() {
        return userXVip;
    }

    public void setUserXVip(String userXVip) {
        this.userXVip = userXVip;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public String getVipTypeId() {
        return vipTypeId;
    }

    public void setVipTypeId(String vipTypeId) {
        this.vipTypeId = vipTypeId;
    }

    public String getYesVipExplain() {
        return yesVipExplain;
    }

    public void setYesVipExplain(String yesVipExplain) {
        this.yesVipExplain = yesVipExplain;
    }

    public String getYesVipSynopsis() {
        return yesVipSynopsis;
    }

    public void setYesVipSynopsis(String yesVipSynopsis) {
        this.yesVipSynopsis = yesVipSynopsis;
    }

    public String getGiveGiftMoney() {
        return giveGiftMoney;
    }

    public void setGiveGiftMoney(String giveGiftMoney) {
        this.giveGiftMoney = giveGiftMoney;
    }

    // Longer validity sorts first
    @Override
    public int compareTo(VipTypeBean o) {
        // The reversed argument order puts larger validity first. For this.validity 3 and
        // o.validity 12, Integer.compare(12, 3) is positive, so this bean sorts after o.
        // Integer.compare avoids the overflow that subtracting two large ints could cause. Beans
        // with equal validity compare as 0 whatever their other fields, and the stable
        // Collections.sort keeps them in their original order.
        return Integer.compare(o.getValidity(), this.validity);
    }
}
