/*
 * Plain data holder for one page of product reviews and a nested per-review type, with no
 * constructor logic or setters, so every field keeps whatever value deserialization gave it and
 * any of them may be null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a product's reviews with the review counts per rating class.
 */
public class ProductEvaluateBean implements Serializable {

    /**
     * The four counts are strings, so a caller must parse them before any arithmetic, and parsing
     * throws on null or non-digit text.
     */
    private String numberComments;
    private String goodComments;
    private String centreComments;
    private String differenceComments;
    /**
     * Stays null when the page has no review list, so check it before iterating.
     */
    private List<AllEvaluate> allEvaluate;

    public String getNumberComments() {
        return numberComments;
    }

    public String getGoodComments() {
        return goodComments;
    }

    public String getCentreComments() {
        return centreComments;
    }

    public String getDifferenceComments() {
        return differenceComments;
    }

    public List<AllEvaluate> getAllEvaluate() {
        return allEvaluate;
    }

    /**
     * One review. grade is a decimal kept as text; images is a comma-separated list.
     */
    public static class AllEvaluate implements Serializable {

        private String avatar;
        private String userName;
        private String createTime;
        /**
         * The getter keeps this exact spelling, so callers must use getEvalusteContent.
         */
        private String evalusteContent;
        private String grade;
        private String images;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEvalusteContent() {
            return evalusteContent;
        }

        public String getGrade() {
            return grade;
        }

        public String getImages() {
            return images;
        }
    }
}
