/*
 * Holds the evaluation count and a paged list of evaluation entries, both returned unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class EvaluateDetailsBena implements Serializable {
    /**
     * evaluateNumber : 2
     * evaluateDetails : []
     */

    private String evaluateNumber;
    private PageData<EvaluateAgentBean> evaluateDetails;

    public String getEvaluateNumber() {
        // Unlike AgentHomeBean's evaluation count, there is no "0" default here, so this may be
        // null or "".
        return evaluateNumber;
    }

    public void setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public PageData<EvaluateAgentBean> getEvaluateDetails() {
        // May be null when the response had no page object; check before reading entries.
        return evaluateDetails;
    }

    public void setEvaluateDetails(PageData<EvaluateAgentBean> evaluateDetails) {
        this.evaluateDetails = evaluateDetails;
    }
}
