/*
 * A user's coupon with its validity window as Strings. expanded is list-row state that starts
 * false and is serialized along with the coupon, since it is not transient.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A user's coupon. expanded is the list row's UI state.
 */
public class CouponBean implements Serializable {

    private String id;
    private String money;
    private String beginTime;
    private String endTime;
    private String remark;
    private boolean expanded;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Toggled by the list when a row is opened or closed.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
