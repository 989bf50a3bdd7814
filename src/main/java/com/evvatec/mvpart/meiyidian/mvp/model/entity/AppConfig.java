/*
 * Carries one app setting, the bankQuickPay flag; as an int field it reads 0 until set.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

public class AppConfig {

    /**是否展示证券类支付方式即银行卡快捷支付方式：
     * - 1 展示
     * - 0 不展示
     */
    private int bankQuickPay; //是否展示银行卡快捷支付方式的入参

    public int getBankQuickPay() {
        return bankQuickPay;
    }

    public void setBankQuickPay(int bankQuickPay) {
        this.bankQuickPay = bankQuickPay;
    }
}
