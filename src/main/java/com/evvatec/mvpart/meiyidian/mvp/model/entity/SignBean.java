package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of the order-creation and pay calls: the signed pay string and the order id, or an error
 * text. For WeChat pay (inside WXPayBean) it also carries the fields of the pay request.
 */
public class SignBean implements Serializable {

    private String sign;
    private String orderId;
    private String error;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;

    public String getSign() {
        return sign;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getError() {
        return error;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
