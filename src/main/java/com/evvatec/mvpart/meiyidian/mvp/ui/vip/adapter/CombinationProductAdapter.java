/*
 * Provides the adapter for the product rows nested inside one expanded combination. It wraps a
 * VipProductBean list, inflates item_combination_product for every view type, and creates a
 * CombinationProductItemHolder for each row.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.holder.CombinationProductItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CombinationProductAdapter extends DefaultAdapter<VipCombinationBean.VipProductBean> {

    private Context mContext;

    public CombinationProductAdapter(List<VipCombinationBean.VipProductBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public BaseHolder<VipCombinationBean.VipProductBean> getHolder(View v, int viewType) {
        // The stored context reaches each holder so it can start Glide image loads; the adapter
        // itself does nothing else with it.
        return new CombinationProductItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_combination_product;
    }
}
