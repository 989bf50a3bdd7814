package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One customer review of a store: reviewer, time, star grade, text and comma-separated images.
 */
public class EvaluationBean implements Serializable {

    private String createTime;
    private String avatar;
    private String name;
    private String grade;
    private String evaluationContent;
    private String image;//逗号分隔

    public String getCreateTime() {
        return createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public String getImage() {
        return image;
    }
}
