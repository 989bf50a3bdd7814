/*
 * Pairs one store's details with its product list in a single response. The nested ShopDetails has
 * just one setter, for ifCollect, so a collect toggle can update the held copy without refetching.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One store's details together with its products (loadByOneAllianceBusiness).
 */
public class BusinessData implements Serializable {

    /**
     * Null when the response omits it.
     */
    private List<ProductBean> product;
    private ShopDetails shopDetails;

    public List<ProductBean> getProduct() {
        return product;
    }

    public ShopDetails getShopDetails() {
        return shopDetails;
    }

    /**
     * Being static, it serializes without any reference to an enclosing BusinessData instance.
     */
    public static class ShopDetails implements Serializable {

        private String id;
        private String name;
        private String giveMark;//评分
        /**
         * Opening hours and delivery time are display Strings, not parsed times.
         */
        private String businessHours;
        private String deliveryTime;
        private String storeSite;
        private String siteExplain;
        private String storePhone;
        private String images;//逗号分隔
        private String ifCollect;//1 已收藏
        private String latitude;
        private String longitude;
        private String storeIntroduce;//HTML

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGiveMark() {
            return giveMark;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getStoreSite() {
            return storeSite;
        }

        public String getSiteExplain() {
            return siteExplain;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public String getImages() {
            return images;
        }

        public String getIfCollect() {
            return ifCollect;
        }

        /**
         * Lets a screen flip the flag after a collect or uncollect call, so the shown state
         * matches without a reload.
         */
        public void setIfCollect(String ifCollect) {
            this.ifCollect = ifCollect;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStoreIntroduce() {
            return storeIntroduce;
        }
    }
}
