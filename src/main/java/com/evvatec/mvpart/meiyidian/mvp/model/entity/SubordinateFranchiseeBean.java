package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One franchisee in the list of subordinate franchisees.
 */
public class SubordinateFranchiseeBean implements Serializable {

    private String avatar;
    private String name;
    private String city;//省-市-区
    private String pastdueTime;//yyyy-MM-dd HH:mm:ss

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }
}
