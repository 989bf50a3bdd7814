/*
 * Holds the values for a withdrawal: an available amount and a rate as strings, two binding flags,
 * and account details. The flags are primitive booleans, so they read false until set, while every
 * string reads null until set.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class WithdrawBean implements Serializable {
    private String canUse;
    private boolean isBindingAli;
    private boolean isBindingWx;
    private String realName;
    private String aliAccount;
    private String wxId;
    private String rate;
    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    /**
     * This accessor pair follows the JavaBeans boolean pattern of isBindingAli and setBindingAli.
     * Bean-property tools therefore see a property named bindingAli, even though the field is
     * named isBindingAli.
     */
    public boolean isBindingAli() {
        return isBindingAli;
    }

    public void setBindingAli(boolean bindingAli) {
        isBindingAli = bindingAli;
    }

    public boolean isBindingWx() {
        return isBindingWx;
    }

    public void setBindingWx(boolean bindingWx) {
        isBindingWx = bindingWx;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

}
