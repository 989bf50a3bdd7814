package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Image URLs of the start-up advertisement pages.
 */
public class GuideAdBean implements Serializable {

    private List<String> ad;

    public List<String> getAd() {
        return ad;
    }
}
