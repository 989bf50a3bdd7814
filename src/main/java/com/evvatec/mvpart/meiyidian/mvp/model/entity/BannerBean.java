/*
 * A read-only banner record. url, productId and video are the alternative targets of a tap, and
 * type decides which of them applies.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * An ad/banner. type picks what a tap opens; remark holds escaped HTML for type "1".
 */
public class BannerBean implements Serializable {

    private String id;
    private String title;
    /**
     * A String code; compare it with equals, not as a number.
     */
    private String type;
    private String image;
    private String url;
    private String remark;
    private String productId;
    private String video;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }

    public String getProductId() {
        return productId;
    }

    public String getVideo() {
        return video;
    }
}
