/*
 * Has no fields of its own; only its two static nested types carry data. A Recommend holds a list
 * of ProductPrice entries, each tagged by a type, so a given price is found by searching that list
 * for the tag wanted.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the nested types of the home page's recommended products.
 */
public class DataBean implements Serializable {

    public static class Recommend implements Serializable {

        private String id;
        private String type;//0 实物商品
        private String name;
        private String coverImg;
        /**
         * Null when absent; it may have fewer entries than there are price types.
         */
        private List<ProductPrice> productPrices;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public List<ProductPrice> getProductPrices() {
            return productPrices;
        }
    }

    /**
     * Static, so it serializes without an outer instance.
     */
    public static class ProductPrice implements Serializable {

        private String type;//0 原价, 1 会员价
        private String price;

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }
    }
}
