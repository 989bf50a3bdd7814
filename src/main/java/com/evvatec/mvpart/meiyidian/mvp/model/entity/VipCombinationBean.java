/*
 * Nests a product list inside each combination, so a list of combinations forms a two-level
 * structure. All server values are strings, and only select has a setter.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A gift combination offered with a VIP plan, with the products in it. select is only
 * kept on the client, for the chosen row.
 */
public class VipCombinationBean implements Serializable {

    private boolean select;
    private String combinationId;
    private String name;
    private String type;
    /**
     * Stays null when the combination has no products, so check it before iterating.
     */
    private List<VipProductBean> product;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCombinationId() {
        return combinationId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<VipProductBean> getProduct() {
        return product;
    }

    public static class VipProductBean implements Serializable {

        private String productId;
        private String coverImg;
        /**
         * The getter keeps this spelling, so callers use getProductNme.
         */
        private String productNme;
        private String price;
        /**
         * Both productCount and price are text, so each must be parsed before multiplying them,
         * and parsing throws on null.
         */
        private String productCount;
        private String value;

        public String getProductId() {
            return productId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getProductNme() {
            return productNme;
        }

        public String getPrice() {
            return price;
        }

        public String getProductCount() {
            return productCount;
        }

        public String getValue() {
            return value;
        }
    }
}
