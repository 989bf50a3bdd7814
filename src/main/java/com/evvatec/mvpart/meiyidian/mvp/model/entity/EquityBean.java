package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One settle-in grade (franchisee, image store, partner or agent) with its price, short synopsis
 * and the HTML description of its rights.
 */
public class EquityBean implements Serializable {

    private String id;
    private String gradeId;//"1"加盟商 "2"形象店 "3"合伙人 ""代理商
    private String price;
    private String synopsis;
    private String content;//HTML

    public String getId() {
        return id;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getPrice() {
        return price;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getContent() {
        return content;
    }
}
