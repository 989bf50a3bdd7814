/*
 * A goods list entry read through getters only, with every value, prices and counts included, held
 * as text.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One goods item of a product list. type "0" is a physical product, anything else a service.
 */
public class ProductBean implements Serializable {

    /**
     * id and productId are distinct fields, and neither is derived from the other here.
     */
    private String id;
    private String productId;
    private String type;
    private String coverImg;
    private String name;
    private String salesVolume;
    private String numberComments;
    private String grade;
    /**
     * Comparing the two prices needs both parsed; for example, price "100" and vipPrice "80"
     * differ by 20.
     */
    private String vipPrice;
    private String price;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getNumberComments() {
        return numberComments;
    }

    public String getGrade() {
        return grade;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getPrice() {
        return price;
    }
}
