package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Result of checking a scanned order code. verify: "1" ok, "2" failed, "3" no uses left;
 * type: "0" product, "1" service. The counts are integer strings.
 */
public class VerifyOrderBean implements Serializable {

    private String verify;
    private String type;
    private String totalNumber;
    private String useNumber;
    private String residueNumber;

    public String getVerify() {
        return verify;
    }

    public String getType() {
        return type;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public String getUseNumber() {
        return useNumber;
    }

    public String getResidueNumber() {
        return residueNumber;
    }
}
