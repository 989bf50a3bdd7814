/*
 * Wraps the banner list, and its getter never returns null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerData implements Serializable {
    /**
     * 横幅
     */
    private List<BannerBean> Banner;

    public List<BannerBean> getBanner() {
        // When the field is null, each call returns a new empty list, so items added to that list
        // are not kept.
        return Banner==null?new ArrayList<>():Banner;
    }

    public void setBanner(List<BannerBean> banner) {
        Banner = banner;
    }
}
