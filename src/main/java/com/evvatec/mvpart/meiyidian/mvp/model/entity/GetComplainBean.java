package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * An order complaint: the user's reason and the platform's reply when it was rejected.
 */
public class GetComplainBean implements Serializable {

    private String complaintCause;//投诉原因
    private String reasonRejection;//驳回原因

    public String getComplaintCause() {
        return complaintCause;
    }

    public String getReasonRejection() {
        return reasonRejection;
    }
}
