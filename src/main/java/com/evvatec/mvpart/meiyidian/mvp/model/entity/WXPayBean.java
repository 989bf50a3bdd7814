/*
 * Serializable wrapper around a single SignBean. getSign returns null until setSign is called.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class WXPayBean implements Serializable {

    private SignBean sign;

    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }
}
