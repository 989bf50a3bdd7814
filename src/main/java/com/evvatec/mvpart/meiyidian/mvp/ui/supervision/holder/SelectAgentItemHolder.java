/*
 * Binds one agent entry to a selectable row: the agent name labels the checkbox, and the entry's
 * select flag sets whether it is ticked. The checkbox is filled by
 * SelectAgentItemHolder_ViewBinding.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;

import me.jessyan.art.base.BaseHolder;

/**
 * 代理选择_item布局
 */

public class SelectAgentItemHolder extends BaseHolder<ManageAgentBean.AgentDetailsBean> {

    @BindView(R.id.item_selector_agent_name_check)
    CheckBox item_selector_agent_name_check;


    public SelectAgentItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ManageAgentBean.AgentDetailsBean data, int position) {
        item_selector_agent_name_check.setText(data.getName());
        // Both branches are needed when rows are recycled, since the false branch clears a tick
        // left by an earlier entry.
        if (data.isSelect()) {
            item_selector_agent_name_check.setChecked(true);
        } else {
            item_selector_agent_name_check.setChecked(false);
        }
    }
}
