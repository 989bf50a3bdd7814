package com.evvatec.mvpart.meiyidian.mvp.model.entity;

/**
 * A single comment or reply as the backend sends it on its own; it carries the same fields as
 * CommentBean, and is shown through the same views as one.
 */
public class CommentBean2 extends CommentBean {

    public CommentBean getCommentBean() {
        return this;
    }
}
