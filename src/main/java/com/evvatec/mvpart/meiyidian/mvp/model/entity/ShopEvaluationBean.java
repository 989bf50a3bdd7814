/*
 * Groups a shop's comment counts with its list of EvaluationBean entries. The differenceComments,
 * goodComments, centreComments and numberComments fields are plain strings that are neither parsed
 * nor checked against the list, so numberComments need not equal the list's size. Every getter
 * passes its field through, so unset counts and an unset list read as null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ShopEvaluationBean implements Serializable {

    private String differenceComments;
    private String goodComments;
    private String centreComments;
    private String numberComments;
    private List<EvaluationBean> allShopEvaluation;

    public String getDifferenceComments() {
        return differenceComments;
    }

    public void setDifferenceComments(String differenceComments) {
        this.differenceComments = differenceComments;
    }

    public String getGoodComments() {
        return goodComments;
    }

    public void setGoodComments(String goodComments) {
        this.goodComments = goodComments;
    }

    public String getCentreComments() {
        return centreComments;
    }

    public void setCentreComments(String centreComments) {
        this.centreComments = centreComments;
    }

    public String getNumberComments() {
        return numberComments;
    }

    public void setNumberComments(String numberComments) {
        this.numberComments = numberComments;
    }

    /**
     * Returns the stored list itself, not a copy, so callers changing it change this bean; the
     * result is null until a list is set.
     */
    public List<EvaluationBean> getAllShopEvaluation() {
        return allShopEvaluation;
    }

    public void setAllShopEvaluation(List<EvaluationBean> allShopEvaluation) {
        this.allShopEvaluation = allShopEvaluation;
    }


}
