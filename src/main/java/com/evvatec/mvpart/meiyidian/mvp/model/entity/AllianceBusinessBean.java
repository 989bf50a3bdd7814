/*
 * A store row with its address, images, distance, score and coordinates, all as Strings. Getters
 * only. Values that are compared or formatted must be parsed first.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A store (alliance business) in the nearby/search/choose-store lists. Cached and passed as an extra, so it is Serializable.
 */
public class AllianceBusinessBean implements Serializable {

    private String id;
    private String name;
    private String storeImages;//逗号分隔
    /**
     * A single cover image, separate from the list in storeImages.
     */
    private String coverImg;
    private String storeSite;
    private String siteExplain;
    /**
     * Parse before formatting; for example "1500" is 1500 metres.
     */
    private String distance;//米
    private String giveMark;//评分
    /**
     * Latitude and longitude are Strings; a missing value leaves null, not 0.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getStoreSite() {
        return storeSite;
    }

    public String getSiteExplain() {
        return siteExplain;
    }

    public String getDistance() {
        return distance;
    }

    public String getGiveMark() {
        return giveMark;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
