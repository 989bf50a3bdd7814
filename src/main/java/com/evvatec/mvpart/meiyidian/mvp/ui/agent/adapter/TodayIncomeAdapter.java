/*
 * Supplies list rows for DayEarningsBean items. Each row uses item_today_income and is bound by a
 * TodayIncomeItemHolder built with the Context stored at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.TodayIncomeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class TodayIncomeAdapter  extends DefaultAdapter<DayEarningsBean> {
    /**
     * Set once by the constructor and shared by every holder this adapter creates.
     */
    private Context mContext;

    public TodayIncomeAdapter(List<DayEarningsBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<DayEarningsBean> getHolder(View v, int viewType) {
        return new TodayIncomeItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_today_income;
    }
}
