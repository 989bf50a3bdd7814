package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One sale in the list of VIP plans a franchisee sold.
 */
public class VipNumberDetailsBean implements Serializable {

    private String avatar;
    private String money;
    private String explain;
    private String createTime;

    public String getAvatar() {
        return avatar;
    }

    public String getMoney() {
        return money;
    }

    public String getExplain() {
        return explain;
    }

    public String getCreateTime() {
        return createTime;
    }
}
