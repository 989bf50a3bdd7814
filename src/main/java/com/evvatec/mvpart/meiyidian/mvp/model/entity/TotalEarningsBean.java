/*
 * Holds one earnings row as four strings with getters only, so money needs parsing before any
 * total, and an absent field stays null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One earnings row in TotalEarningsDetailsBean's page.
 */
public class TotalEarningsBean implements Serializable {

    private String money;
    private String explain;
    private String createTime;
    private String avatar;

    public String getMoney() {
        return money;
    }

    public String getExplain() {
        return explain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAvatar() {
        return avatar;
    }
}
