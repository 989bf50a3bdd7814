/*
 * Describes a material as read from the backend. Most fields are read-only, but the like and
 * collect counters and the ifLike and ifCollect flags also have setters, so a screen can update
 * the object in place after a like or collect action. Since counters are text, any change means
 * parsing, adjusting and writing back a string.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One material (article or video) with its publisher, counters and the current user's like and
 * collect flags. Counters are numeric strings.
 */
public class MaterialBean implements Serializable {

    private String id;
    private String type;//"0"图文 "1"视频
    private String title;
    private String synopsis;
    private String content;//HTML
    private String image;//逗号分隔
    private String video;
    private String createTime;
    private String adminId;//发布人ID
    private String publisher;
    private String avatar;
    /**
     * To change a counter, parse it ("12" becomes 12), add one and write "13" back through the
     * setter; a null or non-numeric value fails to parse.
     */
    private String likenum;
    private String collectnum;
    private String commentnum;
    private String transpondnum;//转发数
    private String ifLike;//"1"已点赞
    private String ifCollect;//"1"已收藏
    private String coupomid;//优惠券ID

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAdminId() {
        return adminId;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLikenum() {
        return likenum;
    }

    /**
     * Pairs with setIfLike: changing the count without the flag, or the flag without the count,
     * leaves the two disagreeing.
     */
    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getTranspondnum() {
        return transpondnum;
    }

    public String getIfLike() {
        return ifLike;
    }

    public void setIfLike(String ifLike) {
        this.ifLike = ifLike;
    }

    public String getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(String ifCollect) {
        this.ifCollect = ifCollect;
    }

    public String getCoupomid() {
        return coupomid;
    }
}
