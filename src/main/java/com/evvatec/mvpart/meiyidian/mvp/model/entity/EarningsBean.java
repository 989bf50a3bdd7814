/*
 * Holds one earnings entry: who it came from, the amount, the time and an explanation, plus
 * membership data. Getters default some fields: money, ifVip and vipNumber read "0" when null or
 * empty, and avatar reads "" when null. The remaining text getters return null as is.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class EarningsBean implements Serializable{

    /**
     * name : 22
     * avatar : 33
     * money : 55.55
     * createTime : 66
     * explain : 11
     *
     * vipNumber : 推荐会员数量
     * ifVip : 是否会员（0 不是 1 是）
     */

    private String name;
    private String avatar;
    private String money;
    private String createTime;
    private String explain;
    private String ifVip;
    private String vipNumber;

    public String getVipNumber() {
        // Null or "" reads "0", so a missing count shows as zero.
        return vipNumber==null||vipNumber.equals("")?"0":vipNumber;
    }

    public void setVipNumber(String vipNumber) {
        this.vipNumber = vipNumber;
    }

    public String getIfVip() {
        // A missing or empty value reads "0", so callers testing for "1" treat it as not a member.
        return ifVip==null||ifVip.equals("")?"0":ifVip;
    }

    public void setIfVip(String ifVip) {
        this.ifVip = ifVip;
    }

    public String getMoney() {
        // Example: null or "" gives "0" and "55.55" gives "55.55". A parse to a number is left to
        // the caller.
        return money==null||money.equals("")?"0":money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTime() {
        // Returned as stored, with no default, so it may be null.
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        // Null becomes "", so an image loader receives an empty string instead of null.
        return avatar==null?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
