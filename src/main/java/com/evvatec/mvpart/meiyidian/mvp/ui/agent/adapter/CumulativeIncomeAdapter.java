/*
 * Supplies list rows for TotalEarningsBean items. Every row, whatever its viewType, uses the
 * item_cumulative_income layout and is bound by a CumulativeIncomeItemHolder that receives the
 * Context given to the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.CumulativeIncomeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CumulativeIncomeAdapter  extends DefaultAdapter<TotalEarningsBean> {
    /**
     * Held only to hand to each new holder; it is set once in the constructor.
     */
    private Context mContext;

    public CumulativeIncomeAdapter(List<TotalEarningsBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<TotalEarningsBean> getHolder(View v, int viewType) {
        return new CumulativeIncomeItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cumulative_income;
    }
}
