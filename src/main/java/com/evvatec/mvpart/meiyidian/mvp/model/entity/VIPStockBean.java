/*
 * Serializable pair of strings with plain getters and setters. Both return null until set, and no
 * default or check is applied.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class VIPStockBean implements Serializable {

    private String adequate;
    private String type;

    public String getAdequate() {
        return adequate;
    }

    public void setAdequate(String adequate) {
        this.adequate = adequate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
