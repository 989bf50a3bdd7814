/*
 * One row of eight text fields set by deserialization and read through getters; with no setters, a
 * row cannot be edited after parsing.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One new franchisee row, an element of NewFranchiseeBean's dayAllianceBusinessDetails page.
 */
public class NewFranchiseeDetailsBean implements Serializable {

    /**
     * userName and, further down, name are separate fields and must not be swapped when binding a
     * row.
     */
    private String avatar;
    private String userName;
    private String explain;
    private String agentName;//隶属代理商
    private String createTime;
    private String name;//加盟商名称
    private String city;
    private String pastdueTime;//到期时间

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getExplain() {
        return explain;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCreateTime() {
        return createTime;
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
