/*
 * A comment together with its replies. Replies are typed as CommentBean2, which extends this
 * class, so each reply carries the same fields, including its own replys list.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a material, with its replies. ifLike is 0 when the user has not liked it.
 */
public class CommentBean implements Serializable {

    private String id;
    private String userId;
    private String nickName;
    private String avatar;
    private String createTime;
    private String content;
    /**
     * The nickname of the user being answered, used for a reply.
     */
    private String replyUserName;//被回复人昵称
    private String likenum;
    /**
     * An int, unlike the String counters; a missing value leaves 0.
     */
    private int ifLike;
    /**
     * Null when no replies are sent.
     */
    private List<CommentBean2> replys;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getLikenum() {
        return likenum;
    }

    public int getIfLike() {
        return ifLike;
    }

    public List<CommentBean2> getReplys() {
        return replys;
    }
}
