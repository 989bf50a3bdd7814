/*
 * Supplies list rows for VipNumberDetailsBean items, each bound by a MembersSoldNumberItemHolder
 * built with the Context stored at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.MembersSoldNumberItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MembersSoldNumberAdapter  extends DefaultAdapter<VipNumberDetailsBean> {
    private Context mContext;

    public MembersSoldNumberAdapter(List<VipNumberDetailsBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<VipNumberDetailsBean> getHolder(View v, int viewType) {
        return new MembersSoldNumberItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // This returns item_cumulative_income, the same row layout that CumulativeIncomeAdapter
        // uses, so MembersSoldNumberItemHolder binds into that shared layout.
        return R.layout.item_cumulative_income;
    }
}
