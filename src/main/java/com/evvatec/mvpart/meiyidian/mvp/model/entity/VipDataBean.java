/*
 * Holds one VIP record as string fields, each with a plain getter and setter that store and return
 * the value unchanged. No getter substitutes a default, so every field reads as null until set,
 * and callers that display or parse these values must handle null themselves. Time and price
 * values are kept as strings, so any date parsing or arithmetic happens in the caller. Unlike
 * VipTypeBean, this type is not Serializable and has no ordering.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

public class VipDataBean {

    private String buyTime;
    private String combinationIds;
    private String createTime;
    private String id;
    /**
     * ifBuyVip and userXVip are strings rather than booleans, so a test on them must match the
     * exact text supplied.
     */
    private String ifBuyVip;
    private String image;
    private String name;
    private String noVipExplain;
    private String noVipSynopsis;
    private String pastdueTime;
    /**
     * Prices are strings, and converting one, for example with Double.parseDouble, throws on null
     * or non-numeric text. Check the value before parsing it.
     */
    private String priceOne;
    private String prices;
    private String userXVip;
    private String yesVipExplain;
    private String yesVipSynopsis;
    private String priceRange;

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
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
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getUserXVip() {
        return userXVip;
    }

    public void setUserXVip(String userXVip) {
        this.userXVip = userXVip;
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
}
