/*
 * One order line of text fields read through getters. count and price are strings, so a line total
 * such as count "2" times price "9.90", giving 19.80, needs both parsed first.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One line of an order (OrderBean / OrderDetailsData). count is an integer kept as text.
 */
public class OrderDetailsBean implements Serializable {

    private String skuId;
    private String productId;
    /**
     * A null or non-numeric count fails when parsed.
     */
    private String count;
    private String image;
    private String productName;
    private String value;//规格
    private String price;

    public String getSkuId() {
        return skuId;
    }

    public String getProductId() {
        return productId;
    }

    public String getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }

    public String getProductName() {
        return productName;
    }

    public String getValue() {
        return value;
    }

    public String getPrice() {
        return price;
    }
}
