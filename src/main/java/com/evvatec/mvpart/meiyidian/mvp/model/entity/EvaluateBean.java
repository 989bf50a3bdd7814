package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The reviews left on one order: the product review and, when there is one, the store review.
 */
public class EvaluateBean implements Serializable {

    private Evaluate evaluate;
    private ShopEvaluation shopEvaluation;//可能为空

    public Evaluate getEvaluate() {
        return evaluate;
    }

    public ShopEvaluation getShopEvaluation() {
        return shopEvaluation;
    }

    /**
     * Product review: star grade, text and a comma-separated list of image URLs.
     */
    public static class Evaluate implements Serializable {

        private String grade;
        private String evalusteContent;
        private String images;//逗号分隔

        public String getGrade() {
            return grade;
        }

        public String getEvalusteContent() {
            return evalusteContent;
        }

        public String getImages() {
            return images;
        }
    }

    /**
     * Store review: four numeric ratings, text and a comma-separated list of image URLs.
     */
    public static class ShopEvaluation implements Serializable {

        private String serviceAttitude;//服务态度
        private String velocity;//速度
        private String serviceQuality;//服务质量
        private String serviceTime;//服务时间
        private String evaluationContent;
        private String image;//逗号分隔

        public String getServiceAttitude() {
            return serviceAttitude;
        }

        public String getVelocity() {
            return velocity;
        }

        public String getServiceQuality() {
            return serviceQuality;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public String getImage() {
            return image;
        }
    }
}
