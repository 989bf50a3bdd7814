/*
 * One record type serves both announcements and text pages such as explanations or agreements.
 * Fields are read-only Strings. Content has to be unescaped before it is rendered as HTML.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * An announcement, or an explanation/agreement text whose content is escaped HTML.
 */
public class AnnouncementBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String image;
    private String synopsis;
    private String createTime;
    /**
     * A String flag, so compare it as text.
     */
    private String ifread;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIfread() {
        return ifread;
    }
}
