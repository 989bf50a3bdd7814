package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One help-center entry, either an article (type "0", HTML content) or a video (type "1").
 */
public class FaqBean implements Serializable {

    private String id;
    private String type;//"0"图文 "1"视频
    private String title;
    private String content;
    private String video;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }

    public String getCreateTime() {
        return createTime;
    }
}
