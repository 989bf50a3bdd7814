package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One value of a product specification in the spec popup, and whether it is the chosen one.
 */
public class SpecificationsCheckBean implements Serializable {

    private String value;
    private boolean check;

    public SpecificationsCheckBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
