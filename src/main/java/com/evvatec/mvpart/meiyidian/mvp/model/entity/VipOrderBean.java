/*
 * Carries one VIP purchase as plain strings, with getters only and no setters or logic. Values
 * therefore arrive only through deserialization or reflection, and each getter returns its field
 * unchanged, possibly null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One VIP purchase record. giveType "0" means the gift was products, otherwise services.
 */
public class VipOrderBean implements Serializable {

    private String image;
    private String vipName;
    private String uxvCreateTime;
    private String pastdueTime;
    private String createTime;
    /**
     * Kept as a String, like couponMoney, so a caller must parse it before doing any arithmetic.
     */
    private String price;
    private String couponMoney;
    private String giveType;

    public String getImage() {
        return image;
    }

    public String getVipName() {
        return vipName;
    }

    public String getUxvCreateTime() {
        return uxvCreateTime;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getGiveType() {
        return giveType;
    }
}
