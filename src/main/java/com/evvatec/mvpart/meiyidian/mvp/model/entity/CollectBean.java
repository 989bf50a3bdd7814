/*
 * One row type for every kind of collected item. The fields cover all kinds at once, so for any
 * given row many of them are null. Apart from the two list-state flags at the end, every field is
 * read-only. Counters and flags are Strings that must be parsed before any arithmetic or
 * comparison.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A collected product, store or material; select and edit are list UI state.
 */
public class CollectBean implements Serializable {

    private String id;
    /**
     * Keep id and collectId apart; they identify different records.
     */
    private String collectId;//收藏记录 id
    private String type;
    private String coverImg;
    private String name;
    private String price;
    private String vipPrice;
    private String numberComments;
    private String grade;
    private String storeSite;
    private String siteExplain;
    private String distance;//米
    private String title;
    private String createTime;
    private String image;//逗号分隔
    private String synopsis;
    /**
     * ifCollect and ifLike are String flags, unlike CommentBean's int ifLike.
     */
    private String ifCollect;
    private String ifLike;
    /**
     * The counts are Strings, so showing a new like needs Integer.parseInt("12") + 1 = 13 and then
     * converting back.
     */
    private String likenum;
    private String collectnum;
    private String transpondnum;
    /**
     * select and edit never come from the server. They start false and, since they are not
     * transient, are serialized along with the row.
     */
    private boolean select;
    private boolean edit;

    public String getId() {
        return id;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getType() {
        return type;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getNumberComments() {
        return numberComments;
    }

    public String getGrade() {
        return grade;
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

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getIfCollect() {
        return ifCollect;
    }

    public String getIfLike() {
        return ifLike;
    }

    public String getLikenum() {
        return likenum;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public String getTranspondnum() {
        return transpondnum;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Used to mark a row for a batch action while the list is in edit mode.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
