/*
 * Lists bank cards and turns the row at the last data index into a footer. getItemViewType marks
 * that position with the footer type, and getHolder and getLayoutId then pick the add-card holder
 * and layout for it, while every other row uses the card holder and layout. For example, with
 * three entries in mInfos, positions 0 and 1 use item_my_bank_card and position 2 uses
 * item_my_bank_card_add.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.MyBankCardAddHolder;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.MyBankCardHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyBankCardAdapter extends DefaultAdapter<BankCardBean> {

    private Context mContext;
    /**
     * The footer view type; it must differ from any value super.getItemViewType returns, or
     * ordinary rows would be built as footers.
     */
    private int foottype = 99;//foot布局
    public MyBankCardAdapter(List<BankCardBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<BankCardBean> getHolder(View v, int viewType) {
        // The same viewType test is repeated in getLayoutId, so the holder and layout always match
        // for a row.
        if (viewType == foottype) {
            return new MyBankCardAddHolder(v, mContext);
        }else {
            return new MyBankCardHolder(v, mContext);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == foottype) {
            return R.layout.item_my_bank_card_add;
        }else {
            return R.layout.item_my_bank_card;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Compares against the data list's last index; with an empty list that index is -1, no
        // position matches, and no footer type is produced.
        if (position == (mInfos.size() - 1)) {
            return foottype;
        } else {
            return super.getItemViewType(position);
        }
    }
}
