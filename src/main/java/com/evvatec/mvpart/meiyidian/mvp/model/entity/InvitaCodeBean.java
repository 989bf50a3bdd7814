/*
 * Pairs an invitation code with a referrer's invitation code. Both are plain nullable String
 * properties whose getters return the stored value with no default applied.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class InvitaCodeBean implements Serializable {

    private String invitaCode;
    private String referrerInvitaCode;

    public String getReferrerInvitaCode() {
        return referrerInvitaCode;
    }

    public void setReferrerInvitaCode(String referrerInvitaCode) {
        this.referrerInvitaCode = referrerInvitaCode;
    }

    public String getInvitaCode() {
        return invitaCode;
    }

    public void setInvitaCode(String invitaCode) {
        this.invitaCode = invitaCode;
    }
}
