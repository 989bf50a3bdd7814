/*
 * One product line that is written only through setters and never read here, so its purpose is to
 * be serialized inside PayBean; amount and count are text in the request.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

/**
 * One product line in PayBean's orderDesc list.
 */
public class PayOrder {

    private String productName;
    private String productAmount;
    private String productCount;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
