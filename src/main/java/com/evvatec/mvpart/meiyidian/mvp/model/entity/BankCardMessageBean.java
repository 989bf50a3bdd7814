package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Card details looked up from a card number.
 */
public class BankCardMessageBean implements Serializable {

    private String bankName;
    private String cardType;//CC 信用卡, DC 储蓄卡

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }
}
