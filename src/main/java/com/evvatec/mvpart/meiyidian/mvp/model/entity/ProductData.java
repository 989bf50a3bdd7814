/*
 * Models the one-product reply as a tree of static Serializable classes. ProductDetails carries
 * the product with its category, prices and reviews, WhetherCollect carries the collect flag, and
 * Data carries the matching goods. Everything comes from deserialization and is read through
 * getters; the only setter is WhetherCollect.setType, so the collect state is the one part that
 * can change in place. Nested names such as User and Evaluate also exist in other beans, so
 * outside references should qualify them as ProductData.User or ProductData.Evaluate.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the one-product call: the product's details, whether the user has collected it, and its
 * matching goods.
 */
public class ProductData implements Serializable {

    private ProductDetails productDetails;
    private WhetherCollect whetherCollect;
    /**
     * matchProduct is a wrapper, not a list: the goods sit one level deeper in Data.data, so they
     * are reached by getMatchProduct().getData(), and either step may be null.
     */
    private Data matchProduct;

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public WhetherCollect getWhetherCollect() {
        return whetherCollect;
    }

    public Data getMatchProduct() {
        return matchProduct;
    }

    /**
     * Collect state; type "0" means not collected.
     */
    public static class WhetherCollect implements Serializable {

        private String type;

        public String getType() {
            return type;
        }

        /**
         * Lets the flag be flipped locally after a collect or cancel call, so the page can reflect
         * the change without reloading the whole reply.
         */
        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The matching goods, held in data.
     */
    public static class Data implements Serializable {

        private List<MatchProduct> data;

        public List<MatchProduct> getData() {
            return data;
        }

        public static class MatchProduct implements Serializable {

            private String type;//"0" 产品
            private String productId;
            private String coverImg;
            private String vipPrice;

            public String getType() {
                return type;
            }

            public String getProductId() {
                return productId;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getVipPrice() {
                return vipPrice;
            }
        }
    }

    /**
     * The product itself. images and tags are comma-separated lists; ifSku "0" means the product
     * has specifications to choose.
     */
    public static class ProductDetails implements Serializable {

        private String id;
        private String name;
        private String type;
        private String coverImg;
        /**
         * images and tags are single strings: "a.jpg,b.jpg" split on commas yields two entries,
         * while an empty string yields one empty entry with String.split.
         */
        private String images;
        private String video;
        private String stock;
        private String ifSku;
        private String tags;
        private String state;
        private String description;
        private String salesVolume;
        private String numberComments;
        private String matchedProducts;//搭配商品id, 逗号分隔
        private String onceVipPrice;
        private String oncePrice;
        private String serves;//服务次数
        private ProductCategory productCategory;
        /**
         * Prices come as a list rather than as two fields. Pick the VIP price by matching type
         * "1"; when no entry has that type, there is no VIP price.
         */
        private List<ProductPrice> productPrices;
        /**
         * Each Evaluate carries its own User, so a reviewer's avatar is reached through getUser(),
         * which is null if the reply omits it.
         */
        private List<Evaluate> evaluates;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getImages() {
            return images;
        }

        public String getVideo() {
            return video;
        }

        public String getStock() {
            return stock;
        }

        public String getIfSku() {
            return ifSku;
        }

        public String getTags() {
            return tags;
        }

        public String getState() {
            return state;
        }

        public String getDescription() {
            return description;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getNumberComments() {
            return numberComments;
        }

        public String getMatchedProducts() {
            return matchedProducts;
        }

        public String getOnceVipPrice() {
            return onceVipPrice;
        }

        public String getOncePrice() {
            return oncePrice;
        }

        public String getServes() {
            return serves;
        }

        public ProductCategory getProductCategory() {
            return productCategory;
        }

        public List<ProductPrice> getProductPrices() {
            return productPrices;
        }

        public List<Evaluate> getEvaluates() {
            return evaluates;
        }
    }

    /**
     * Carries only the category name; nothing else about the category is read here.
     */
    public static class ProductCategory implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One price of the product; type "1" is the VIP price.
     */
    public static class ProductPrice implements Serializable {

        private String price;
        private String type;

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One review shown on the details page. grade is a decimal kept as text.
     */
    public static class Evaluate implements Serializable {

        /**
         * grade is decimal text such as "4.5"; parse it before any numeric use, where a null or
         * blank value fails to parse.
         */
        private String grade;
        private String createTime;
        private String evalusteContent;
        private User user;

        public String getGrade() {
            return grade;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEvalusteContent() {
            return evalusteContent;
        }

        public User getUser() {
            return user;
        }
    }

    /**
     * Holds only a reviewer's avatar and name, and is a different type from the User classes of
     * InviteMyBean and MyInviteBean.
     */
    public static class User implements Serializable {

        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
