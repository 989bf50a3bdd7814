/*
 * Holds the result of the user-profile check: which identity the user meets and whether the
 * profile is complete. Both values are returned as raw Strings, possibly null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class DatumBean implements Serializable {

    /**
     * identityId : 满足身份(0.不满足 1.服务商 2.找服职员 3.找服专员 4.服务专人)
     * ifDatum : 是否补全资料
     */

    private String identityId;
    private String ifDatum;

    public String getIdentityId() {
        // Returns the identity code as a String, so callers compare it with string codes rather
        // than ints.
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getIfDatum() {
        // No default is given; null means the response did not include this flag.
        return ifDatum;
    }

    public void setIfDatum(String ifDatum) {
        this.ifDatum = ifDatum;
    }
}
