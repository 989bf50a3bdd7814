package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One item of the new-user gift pack. select is local UI state; collectId is the id sent when the
 * pack is ordered.
 */
public class RegisterGiftBean implements Serializable {

    private boolean select;
    private String collectId;
    private String coverImg;
    private String name;
    private String value;//规格
    private String price;
    private String vipPrice;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
