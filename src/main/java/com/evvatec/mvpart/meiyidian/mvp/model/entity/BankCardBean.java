package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A bank card bound for quick pay, as listed by quickPay/myCardList.
 */
public class BankCardBean implements Serializable {

    private String bindBankCardId;
    private String organName;//银行名称
    private String account;//卡号
    private String accountType;//CC 信用卡, DC 储蓄卡

    public String getBindBankCardId() {
        return bindBankCardId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }
}
