/*
 * Holds three amount strings and a page of MonthConsumptionBean records. The amount getters return
 * "0" when the stored value is null or empty, so a wallet with no recorded income reads as "0"
 * rather than null. The page getter returns whatever was set, which may be null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class WalletBean implements Serializable {

    private String income;
    private String balance;
    private String expend;
    private PageData<MonthConsumptionBean> monthConsumption;

    public String getIncome() {
        if (income == null || income.equals(""))
            return "0";
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBalance() {
        if (balance == null || balance.equals(""))
            return "0";
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExpend() {
        if (expend == null || expend.equals(""))
            return "0";
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public PageData<MonthConsumptionBean> getMonthConsumption() {
        return monthConsumption;
    }

    public void setMonthConsumption(PageData<MonthConsumptionBean> monthConsumption) {
        this.monthConsumption = monthConsumption;
    }
}
