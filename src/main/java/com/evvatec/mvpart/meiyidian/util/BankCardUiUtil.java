package com.evvatec.mvpart.meiyidian.util;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardUiBean;

/**
 * The icon and card background for a bank by its name. The two pay entries AutoRenewalActivity
 * lists by name ("账户余额", "添加新的银行卡") have their own icons; every bank shows the default
 * card icon and background.
 */
public class BankCardUiUtil {

    public static BankCardUiBean getBeanByName(String organName) {
        if ("账户余额".equals(organName)) {
            return new BankCardUiBean(R.drawable.bank_card_icon_balance, R.drawable.bank_card_bg_default);
        }
        if ("添加新的银行卡".equals(organName)) {
            return new BankCardUiBean(R.drawable.bank_card_icon_add, R.drawable.bank_card_bg_default);
        }
        return new BankCardUiBean(R.drawable.bank_card_icon_default, R.drawable.bank_card_bg_default);
    }
}
