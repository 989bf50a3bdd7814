/*
 * Holds a complaint's cause and the reason it was rejected, both returned unchanged and possibly
 * null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class ComplainBean implements Serializable {
    /**原因*/
    private String complaintCause;
    /**驳回原因*/
    private String reasonRejection;

    public String getComplaintCause() {
        return complaintCause;
    }

    public void setComplaintCause(String complaintCause) {
        this.complaintCause = complaintCause;
    }

    /**
     * No default is given, so a complaint that was not rejected may read null here.
     */
    public String getReasonRejection() {
        return reasonRejection;
    }

    public void setReasonRejection(String reasonRejection) {
        this.reasonRejection = reasonRejection;
    }
}
