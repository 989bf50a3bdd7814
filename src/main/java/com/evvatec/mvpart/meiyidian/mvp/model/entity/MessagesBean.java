package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One message of the message centre (notice, order, review or reward tab), also the reply of the
 * single-message detail call. Type, role and order type are string codes.
 */
public class MessagesBean implements Serializable {

    private String msgId;
    private String linkId;//关联的订单/消费记录等id
    private String type;
    private String role;//"1" 代理商
    private String orderType;//"0" 产品, "1" 服务
    private String title;
    private String publishTime;
    private String cover;
    private String content;
    private String synopsis;
    private boolean newMsg;//未读

    public String getMsgId() {
        return msgId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getType() {
        return type;
    }

    public String getRole() {
        return role;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public boolean isNewMsg() {
        return newMsg;
    }
}
