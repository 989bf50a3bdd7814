/*
 * Wraps the supplier's profile in one nested object whose values are all strings with getters
 * only. The outer supplierDetails may be null when absent, so callers check it before reading any
 * detail.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The logged-in supplier's profile (loadByOneSupplier), all held in supplierDetails.
 */
public class SupplierBean implements Serializable {

    /**
     * Returned as is by getSupplierDetails, with no empty default.
     */
    private SupplierDetailsBean supplierDetails;

    public SupplierDetailsBean getSupplierDetails() {
        return supplierDetails;
    }

    /**
     * Every field is text, so longitude and latitude must be parsed before any numeric use, and
     * that parsing throws on null or malformed text.
     */
    public static class SupplierDetailsBean implements Serializable {

        private String id;
        private String name;//公司名称
        private String legalPerson;//法人代表
        /**
         * This identity number is personal data, and it is serialized along with every other
         * non-transient field of this object.
         */
        private String legalPersonId;//法人身份证号
        private String storePhone;
        private String storeSite;
        private String siteExplain;
        private String storeIntroduce;//HTML
        private String businessHours;
        private String deliveryTime;
        private String city;
        private String longitude;
        private String latitude;
        private String status;
        private String images;//逗号分隔
        private String businessLicense;
        private String legalPersonCard;
        private String legalPersonCardReverse;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLegalPersonId() {
            return legalPersonId;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public String getStoreSite() {
            return storeSite;
        }

        public String getSiteExplain() {
            return siteExplain;
        }

        public String getStoreIntroduce() {
            return storeIntroduce;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getCity() {
            return city;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        /**
         * Returned raw, because its codes are not interpreted here.
         */
        public String getStatus() {
            return status;
        }

        public String getImages() {
            return images;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getLegalPersonCard() {
            return legalPersonCard;
        }

        public String getLegalPersonCardReverse() {
            return legalPersonCardReverse;
        }
    }
}
