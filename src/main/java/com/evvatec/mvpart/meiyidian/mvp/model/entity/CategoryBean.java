package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A product category. The home grid also adds local entries that carry only a name.
 */
public class CategoryBean implements Serializable {

    private String id;
    private String name;
    private String icon;
    private boolean select;//筛选列表中是否选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
