package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Supplier earnings summary: the amount earned and the number of orders behind it.
 */
public class EarningCountBean implements Serializable {

    private String total;//收益金额
    private String totalCount;//订单数

    public String getTotal() {
        return total;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
