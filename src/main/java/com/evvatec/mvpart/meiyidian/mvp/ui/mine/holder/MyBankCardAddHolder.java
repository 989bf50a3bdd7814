/*
 * Holds a row view for BankCardBean items but binds nothing from the bean, so the row shows only
 * its layout's own content.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;

import me.jessyan.art.base.BaseHolder;

public class MyBankCardAddHolder extends BaseHolder<BankCardBean> {

    private Context mContext;


    public MyBankCardAddHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    /**
     * Empty, so every item and position renders identically.
     */
    @Override
    public void setData(BankCardBean data, int position) {



    }
}
