/*
 * Carries five message counts as strings (total, noticeNum, auditNum, orderNum, awardNum), each
 * behind a plain getter and setter.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class MessageNumBean implements Serializable {

    private String total;
    private String noticeNum;//系统公告数

    public String getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(String noticeNum) {
        this.noticeNum = noticeNum;
    }

    /**
     * Unlike the count getters in ManageAgentBean, none here substitutes "0", so any count may
     * read as null or empty and callers must handle that before parsing it as a number.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String auditNum;
    private String orderNum;
    private String awardNum;

    public String getAuditNum() {
        return auditNum;
    }

    public void setAuditNum(String auditNum) {
        this.auditNum = auditNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getAwardNum() {
        return awardNum;
    }

    public void setAwardNum(String awardNum) {
        this.awardNum = awardNum;
    }
}
