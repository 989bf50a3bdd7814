/*
 * Supplies list rows for TotalAllianceBusinessBean items. Each row uses item_franchisees_number
 * and is bound by a FranchiseesNumberItemHolder built with the Context stored at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.FranchiseesNumberItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FranchiseesNumberAdapter extends DefaultAdapter<TotalAllianceBusinessBean> {
    private Context mContext;

    public FranchiseesNumberAdapter(List<TotalAllianceBusinessBean> infos,Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<TotalAllianceBusinessBean> getHolder(View v, int viewType) {
        // A new holder is created on each call and viewType is ignored, so all rows share one
        // holder type.
        return new FranchiseesNumberItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_franchisees_number;
    }
}
