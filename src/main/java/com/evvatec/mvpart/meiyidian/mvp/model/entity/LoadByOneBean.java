package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The coupon attached to a material and whether this user has already claimed it ("1").
 */
public class LoadByOneBean implements Serializable {

    private String ifGet;//"1"已领取
    private String money;

    public String getIfGet() {
        return ifGet;
    }

    public void setIfGet(String ifGet) {
        this.ifGet = ifGet;
    }

    public String getMoney() {
        return money;
    }
}
