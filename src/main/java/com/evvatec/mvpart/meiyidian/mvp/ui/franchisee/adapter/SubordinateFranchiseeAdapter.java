/*
 * Supplies SubordinateFranchiseeBean rows to a RecyclerView through DefaultAdapter, inflating
 * item_subordinate_franchisee for every row. The context given at construction is stored and
 * passed into each SubordinateFranchiseeItemHolder that getHolder creates.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SubordinateFranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder.SubordinateFranchiseeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SubordinateFranchiseeAdapter extends DefaultAdapter<SubordinateFranchiseeBean> {


    /**
     * Read only in getHolder, where it is forwarded to the holder.
     */
    private Context mContext;

    public SubordinateFranchiseeAdapter(List<SubordinateFranchiseeBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<SubordinateFranchiseeBean> getHolder(View v, int viewType) {
        return new SubordinateFranchiseeItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subordinate_franchisee;
    }
}
