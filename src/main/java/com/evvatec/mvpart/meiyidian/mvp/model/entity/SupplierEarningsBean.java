/*
 * Holds one earnings row as four strings with getters only, so money needs parsing before any sum,
 * and a missing value stays null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One row of a supplier's earnings list.
 */
public class SupplierEarningsBean implements Serializable {

    private String explain;
    private String createTime;
    private String money;
    private String avatar;

    public String getExplain() {
        return explain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getAvatar() {
        return avatar;
    }
}
