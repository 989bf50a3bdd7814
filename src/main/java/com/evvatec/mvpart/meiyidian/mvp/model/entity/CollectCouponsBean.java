/*
 * A claimable coupon. ifGet has no setter, so after a claim the row changes only when it is
 * reloaded or replaced.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A coupon offered on the collect-coupons screen.
 */
public class CollectCouponsBean implements Serializable {

    private String id;
    /**
     * The amount and end time are Strings for display.
     */
    private String money;
    private String endTime;
    private String remark;
    private String ifGet;//1 已领取

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getIfGet() {
        return ifGet;
    }
}
