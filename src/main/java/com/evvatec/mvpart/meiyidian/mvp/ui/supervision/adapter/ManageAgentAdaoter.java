/*
 * Shows agent detail entries as rows, using the item_manage_agent layout and a
 * ManageAgentItemHolder for each. It takes the same bean type as SelectAgentAdapter but gives each
 * row a different layout and holder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder.ManageAgentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 代理管理_adapter
 */

public class ManageAgentAdaoter extends DefaultAdapter<ManageAgentBean.AgentDetailsBean> {

    public ManageAgentAdaoter(List<ManageAgentBean.AgentDetailsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ManageAgentBean.AgentDetailsBean> getHolder(View v, int viewType) {
        // viewType is unused, so every row is a single holder kind with one layout.
        return new ManageAgentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_manage_agent;
    }
}
