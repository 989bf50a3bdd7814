package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.util.List;

/**
 * Request body of the card payment call, turned into JSON with Gson. account carries the bound
 * bank card id.
 */
public class PayBean {

    private String amount;
    private String userId;
    private String account;
    private String payType;
    private String orderNumber;
    private String isRenew;
    private List<PayOrder> orderDesc;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setIsRenew(String isRenew) {
        this.isRenew = isRenew;
    }

    public void setOrderDesc(List<PayOrder> orderDesc) {
        this.orderDesc = orderDesc;
    }
}
