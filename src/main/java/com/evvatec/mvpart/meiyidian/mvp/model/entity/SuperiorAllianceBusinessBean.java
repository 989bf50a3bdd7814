package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The franchisee one level above the current one.
 */
public class SuperiorAllianceBusinessBean implements Serializable {

    private String avatar;
    private String name;
    private String myCode;//加盟商码

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getMyCode() {
        return myCode;
    }
}
