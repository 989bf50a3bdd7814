package com.evvatec.mvpart.meiyidian.mvp.model.entity;

/**
 * The drawables used to show a bank's cards: a small icon and a card background. Built locally
 * (by BankCardUiUtil from the bank name), never by Gson.
 */
public class BankCardUiBean {

    private final int icon;//drawable/mipmap id
    private final int bg;//drawable id

    public BankCardUiBean(int icon, int bg) {
        this.icon = icon;
        this.bg = bg;
    }

    public int getIcon() {
        return icon;
    }

    public int getBg() {
        return bg;
    }
}
