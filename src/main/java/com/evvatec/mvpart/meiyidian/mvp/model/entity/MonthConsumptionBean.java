/*
 * One transaction row of text fields read only through getters. Whether the row is income or
 * spending is read from status rather than from money, and type says what kind of trade it was.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One wallet transaction, an element of WalletBean's monthConsumption page.
 */
public class MonthConsumptionBean implements Serializable {

    private String id;
    private String type;//交易类型, "0" 购买商品 ...
    private String orderNumber;
    private String consumeTime;
    private String status;//"1" 收入, 其他为支出
    private String money;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public String getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }
}
