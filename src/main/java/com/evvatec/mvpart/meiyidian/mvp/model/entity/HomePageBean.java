/*
 * Bundles the home screen payload into two plain lists and two paged lists. recommend reuses the
 * Recommend type nested in DataBean, and announcement wraps AnnouncementBean rows in PageData, so
 * the items of both are reached through getRecords().
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home page content: banners, product categories, recommended products and announcements.
 */
public class HomePageBean implements Serializable {

    private List<BannerBean> banner;
    private List<CategoryBean> category;
    private PageData<DataBean.Recommend> recommend;
    private PageData<AnnouncementBean> announcement;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public PageData<DataBean.Recommend> getRecommend() {
        return recommend;
    }

    public PageData<AnnouncementBean> getAnnouncement() {
        return announcement;
    }
}
