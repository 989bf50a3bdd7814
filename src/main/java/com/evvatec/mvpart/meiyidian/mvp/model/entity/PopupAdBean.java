package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One page of the home popup ad. alertType "0".."6" decides the title and where a tap leads; the
 * message id and product id serve types "3" and "5"/"6".
 */
public class PopupAdBean implements Serializable {

    private String id;
    private String image;
    private String alertType;
    private String messageId;
    private String productId;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getProductId() {
        return productId;
    }
}
