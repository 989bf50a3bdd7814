package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The details of one wallet transaction. Codes are strings: status "0" is money out;
 * type is the kind of transaction; withdrawalWay and modePayment name the channel.
 */
public class TradingParticularsBean implements Serializable {

    private String status;
    private String money;
    private String type;
    private String consumeTime;
    private String orderNumber;
    private String serviceCharge;
    private String causeExplain;
    private String withdrawalWay;
    private String modePayment;

    public String getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getCauseExplain() {
        return causeExplain;
    }

    public String getWithdrawalWay() {
        return withdrawalWay;
    }

    public String getModePayment() {
        return modePayment;
    }
}
