/*
 * Wraps one HTML content string in a nested object, so callers reach it through
 * getEquityDetails().getContent() and must check the outer object for null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A supplier's rights text; equityDetails.content is HTML.
 */
public class SupplierEquityBean implements Serializable {

    private EquityDetailsBean equityDetails;

    public EquityDetailsBean getEquityDetails() {
        return equityDetails;
    }

    public static class EquityDetailsBean implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
