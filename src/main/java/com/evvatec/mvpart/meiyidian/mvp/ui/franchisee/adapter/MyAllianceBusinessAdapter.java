/*
 * Supplies MyAllianceBusinessBean rows to a RecyclerView through DefaultAdapter. Each row is
 * inflated from item_classification_screening and bound by a new MyAllianceBusinessItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder.MyAllianceBusinessItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyAllianceBusinessAdapter extends DefaultAdapter<MyAllianceBusinessBean> {


    public MyAllianceBusinessAdapter(List<MyAllianceBusinessBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MyAllianceBusinessBean> getHolder(View v, int viewType) {
        return new MyAllianceBusinessItemHolder(v);
    }

    /**
     * This layout is shared with the classification and invite adapters, so a layout change
     * affects all three lists.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classification_screening;
    }
}
