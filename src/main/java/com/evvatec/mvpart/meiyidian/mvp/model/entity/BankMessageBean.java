/*
 * Pairs a bank's display name with its organization code, both read-only Strings.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A pay organization (bank) from quickPay/payorglist.
 */
public class BankMessageBean implements Serializable {

    private String orgName;
    private String orgCode;

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
