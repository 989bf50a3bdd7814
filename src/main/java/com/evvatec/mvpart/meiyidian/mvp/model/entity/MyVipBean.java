/*
 * Holds one record's descriptive texts, times, flags and prices with plain accessors and no
 * defaulting or parsing. It mirrors the outer LoadByVipTypeBean but differs in types: ifBay and
 * ifBuyVip are int, vipMoths is a single String rather than a list, and its own PriceRangeBean
 * implements Serializable. Code moving data between the two types therefore has to convert these
 * fields.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class MyVipBean implements Serializable {

    private String automaticRenewal;//自动续费

    private String buyTime;
    private String createTime;
    private String id;
    /**
     * As ints these flags read 0 when never set, whereas the String flags in LoadByVipTypeBean
     * read null.
     */
    private int ifBay;
    private int ifBuyVip;
    private String ifVip;
    private String image;
    private String name;
    private String pastdueTime;
    private String price;
    private PriceRangeBean priceRange;
    private String synopsis;
    private String vipExplain;//vip通用说明
    /**
     * Kept as one unparsed string; no list of entries is built from it here.
     */
    private String vipMoths;

    private String yesVipSynopsis;//已买vip-介绍
    /**
     * The explain texts sit beside the synopsis texts with no logic choosing between the yes and
     * no variants; that choice is left to the caller.
     */
    private String yesVipExplain;
    private String noVipSynopsis;//未买vip-介绍
    private String noVipExplain;

    public String getNoVipSynopsis() {
        return noVipSynopsis;
    }

    public void setNoVipSynopsis(String noVipSynopsis) {
        this.noVipSynopsis = noVipSynopsis;
    }


    public String getNoVipExplain() {
        return noVipExplain;
    }

    public void setNoVipExplain(String noVipExplain) {
        this.noVipExplain = noVipExplain;
    }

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

    public int getIfBay() {
        return ifBay;
    }

    public void setIfBay(int ifBay) {
        this.ifBay = ifBay;
    }

    public int getIfBuyVip() {
        return ifBuyVip;
    }

    public void setIfBuyVip(int ifBuyVip) {
        this.ifBuyVip = ifBuyVip;
    }

    public String getIfVip() {
        return ifVip;
    }

    public void setIfVip(String ifVip) {
        this.ifVip = ifVip;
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

    public String getPastdueTime() {
        return pastdueTime;
    }

    public void setPastdueTime(String pastdueTime) {
        this.pastdueTime = pastdueTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public PriceRangeBean getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRangeBean priceRange) {
        this.priceRange = priceRange;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getVipExplain() {
        return vipExplain;
    }

    public void setVipExplain(String vipExplain) {
        this.vipExplain = vipExplain;
    }

    public String getVipMoths() {
        return vipMoths;
    }

    public void setVipMoths(String vipMoths) {
        this.vipMoths = vipMoths;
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

    /**
     * Fields and getters use double but the setters accept int, which Java widens: setMinPrice(19)
     * stores 19.0 and getMinPrice() returns 19.0, while a value such as 19.5 cannot be passed
     * through these setters.
     */
    public static class PriceRangeBean implements Serializable {

        /**
         * Both bounds start at 0.0, and nothing enforces minPrice <= maxPrice.
         */
        private double maxPrice;
        private double minPrice;

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(int minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(int maxPrice) {
            this.maxPrice = maxPrice;
        }
    }
}
