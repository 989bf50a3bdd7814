/*
 * Holds the offline-payment account details and balance for display. Unlike the beans that give
 * defaults, every getter returns its field unchanged, so any value may be null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class BalanceBankBean implements Serializable {
    /**线下支付账号*/
    private String offlinePaymentAccount;
    /**持卡人姓名*/
    private String cardHolderName;
    /**账户余额*/
    private String balance;
    /**绑定的银行卡*/
    private String offlinePayingBank;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getBalance() {
        // The balance is a String, so a caller doing arithmetic must parse it and handle null or a
        // malformed value.
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOfflinePayingBank() {
        return offlinePayingBank;
    }

    public void setOfflinePayingBank(String offlinePayingBank) {
        this.offlinePayingBank = offlinePayingBank;
    }

    public String getOfflinePaymentAccount() {
        return offlinePaymentAccount;
    }

    public void setOfflinePaymentAccount(String offlinePaymentAccount) {
        this.offlinePaymentAccount = offlinePaymentAccount;
    }
}
