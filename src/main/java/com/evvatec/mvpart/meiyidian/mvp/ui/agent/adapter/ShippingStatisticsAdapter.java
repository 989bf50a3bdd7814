/*
 * Supplies list rows for CumulativeSalesBean items. Each row uses item_shipping_statistics and is
 * bound by a ShippingStatisticsItemHolder built with the Context stored at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CumulativeSalesBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.ShippingStatisticsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ShippingStatisticsAdapter  extends DefaultAdapter<CumulativeSalesBean> {
    private Context mContext;

    public ShippingStatisticsAdapter(List<CumulativeSalesBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<CumulativeSalesBean> getHolder(View v, int viewType) {
        // One holder is created per row, all of the same type, since viewType is not consulted.
        return new ShippingStatisticsItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_shipping_statistics;
    }
}
