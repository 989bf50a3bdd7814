/*
 * Serializable pair of strings, a date and a logistics text, with plain accessors. Both stay null
 * until set, and the date is neither parsed nor checked.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class WuLiuBean implements Serializable {

    private String date;
    private String logisticsInfo;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }
}
