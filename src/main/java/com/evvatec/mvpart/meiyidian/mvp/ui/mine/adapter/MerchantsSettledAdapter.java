/*
 * Supplies rows for a list of EquityBean items, each inflated from item_merchants_settled and
 * wrapped in a MerchantsSettledItemHolder that gets the context given to the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.MerchantsSettledItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MerchantsSettledAdapter extends DefaultAdapter<EquityBean> {

    private Context mContext;

    public MerchantsSettledAdapter(List<EquityBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<EquityBean> getHolder(View v, int viewType) {
        // The view type is ignored; every holder gets the same stored context.
        return new MerchantsSettledItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_merchants_settled;
    }
}
