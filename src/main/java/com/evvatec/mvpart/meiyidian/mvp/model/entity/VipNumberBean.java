package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * How many of one VIP plan a franchisee sold.
 */
public class VipNumberBean implements Serializable {

    private String vipId;
    private String vipName;
    private String vipNumber;

    public String getVipId() {
        return vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipNumber() {
        return vipNumber;
    }
}
