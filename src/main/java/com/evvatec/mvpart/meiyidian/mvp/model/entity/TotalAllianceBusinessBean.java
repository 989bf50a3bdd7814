/*
 * Holds one franchisee row as six strings with getters only. Because pastdueTime is text in the
 * noted pattern, comparing or reformatting it needs a parser built with that exact pattern, and a
 * missing value stays null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One franchisee row in the franchisee totals (TotalAllianceBusinessDetails).
 */
public class TotalAllianceBusinessBean implements Serializable {

    private String id;
    private String avatar;
    private String agentName;
    private String name;
    private String city;
    private String pastdueTime;//yyyy-MM-dd HH:mm:ss

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAgentName() {
        return agentName;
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
