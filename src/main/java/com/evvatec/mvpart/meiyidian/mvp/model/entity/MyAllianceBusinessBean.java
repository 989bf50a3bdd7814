package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One of a franchisee's stores, shown in the store filter popup. select is local UI state.
 */
public class MyAllianceBusinessBean implements Serializable {

    private boolean select;
    private String allianceBusinessId;
    private String name;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAllianceBusinessId() {
        return allianceBusinessId;
    }

    public String getName() {
        return name;
    }
}
