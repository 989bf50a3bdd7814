package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A VIP plan's rights for the current user; ifVip tells whether the user holds it.
 */
public class VipEquityBean implements Serializable {

    private String ifVip;

    public String getIfVip() {
        return ifVip;
    }
}
