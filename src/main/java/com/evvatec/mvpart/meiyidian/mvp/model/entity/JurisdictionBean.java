package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One city of the user's jurisdiction in a single-choice filter list.
 */
public class JurisdictionBean implements Serializable {

    private String city;
    private boolean select;

    public JurisdictionBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
