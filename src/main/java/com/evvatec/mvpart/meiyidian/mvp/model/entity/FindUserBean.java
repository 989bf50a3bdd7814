/*
 * Holds a user's home page as the backend sends it: profile fields as text and two lists of
 * FindImageListBean entries, one for videos and one for images, all exposed through getters only,
 * so the object is read-only once deserialization has filled it.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's home page: profile header plus the user's published video and image materials.
 */
public class FindUserBean implements Serializable {

    private String userId;
    private String avatar;
    private String nickName;
    /**
     * Age and the like, fans and follow counters are kept as strings, so any arithmetic or
     * comparison needs parsing first.
     */
    private String age;
    private String sex;//"1"男
    private String likeNum;
    private String fansNum;
    private String followNum;
    private String area;
    /**
     * Neither list is initialized here, so each stays null unless the reply fills it; check before
     * iterating.
     */
    private ArrayList<FindImageListBean> vedioMaterials;
    private ArrayList<FindImageListBean> imageMaterials;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getArea() {
        return area;
    }

    public ArrayList<FindImageListBean> getVedioMaterials() {
        return vedioMaterials;
    }

    public ArrayList<FindImageListBean> getImageMaterials() {
        return imageMaterials;
    }
}
