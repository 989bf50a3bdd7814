/*
 * Carries an agent's application record for display and re-editing: company details, legal-person
 * identity and documents, referrer code and review state. Getters only, so edited form values must
 * be held elsewhere. Being Serializable lets it travel as an intent extra, which requires every
 * field to stay serializable.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * An agent's profile as returned by getOneAgent; passed on to the next form screens as an intent extra.
 */
public class AgentMessageBean implements Serializable {

    private String name;
    private String legalPerson;
    private String legalPersonId;
    private String companyPhone;
    private String companySite;
    private String siteExplain;
    /**
     * The invitation code of whoever referred this agent, as a String.
     */
    private String referrerInvitaCode;
    private String storeIntroduce;//HTML
    private String city;
    private String status;//0 审核中, 1 通过, 2 驳回, 3 待完善
    private String payType;//0 线上, 1 线下
    private String reasonRejection;
    /**
     * Split on "," to get each image; note that "".split(",") yields one empty element, not an
     * empty array.
     */
    private String storeImages;//逗号分隔
    /**
     * The license and the two ID-card fields each hold a single image value rather than a list.
     */
    private String businessLicense;
    private String legalPersonCard;
    private String legalPersonCardReverse;

    public String getName() {
        return name;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanySite() {
        return companySite;
    }

    public String getSiteExplain() {
        return siteExplain;
    }

    public String getReferrerInvitaCode() {
        return referrerInvitaCode;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public String getCity() {
        return city;
    }

    public String getStatus() {
        return status;
    }

    public String getPayType() {
        return payType;
    }

    public String getReasonRejection() {
        return reasonRejection;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getLegalPersonCard() {
        return legalPersonCard;
    }

    public String getLegalPersonCardReverse() {
        return legalPersonCardReverse;
    }
}
