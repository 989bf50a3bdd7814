/*
 * One earnings entry with its amount, explanation, time and avatar, all read-only Strings.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One earnings record of the day.
 */
public class DayEarningsBean implements Serializable {

    /**
     * A String; parse it before adding entries into a total.
     */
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
