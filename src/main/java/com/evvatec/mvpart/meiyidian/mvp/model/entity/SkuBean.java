package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One SKU of a product (loadBySku): its id, price, stock and image for the chosen
 * specification values. number carries the quantity the user picked to the order screens.
 */
public class SkuBean implements Serializable {

    private String id;//商品id
    private String skuId;
    private String image;
    private String name;
    private String price;
    private String stock;//库存，整数字符串
    private String value;//规格值，逗号分隔
    private String number;//购买数量

    public String getId() {
        return id;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getValue() {
        return value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
