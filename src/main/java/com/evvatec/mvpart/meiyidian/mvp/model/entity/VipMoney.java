/*
 * Holds two double amounts that start at 0, so neither getter ever returns null. As doubles they
 * can carry rounding error: for example, 0.1 + 0.2 gives 0.30000000000000004.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

public class VipMoney {
    private double vipRegister =0;
    private double benefitMoney =0;

    public double getVipRegister() {
        return vipRegister;
    }

    public void setVipRegister(double vipRegister) {
        this.vipRegister = vipRegister;
    }

    public double getBenefitMoney() {
        return benefitMoney;
    }

    public void setBenefitMoney(double benefitMoney) {
        this.benefitMoney = benefitMoney;
    }
}
