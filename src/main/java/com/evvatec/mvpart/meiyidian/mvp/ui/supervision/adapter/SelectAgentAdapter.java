/*
 * Lists the same agent detail entries as ManageAgentAdaoter, but for picking agents. Rows use
 * item_selector_agent and a SelectAgentItemHolder, which shows each name in a checkbox.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder.SelectAgentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 代理选择_adapter
 */

public class SelectAgentAdapter extends DefaultAdapter<ManageAgentBean.AgentDetailsBean> {

    public SelectAgentAdapter(List<ManageAgentBean.AgentDetailsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ManageAgentBean.AgentDetailsBean> getHolder(View v, int viewType) {
        return new SelectAgentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Returned for every viewType, which matches the single holder kind from getHolder.
        return R.layout.item_selector_agent;
    }
}
