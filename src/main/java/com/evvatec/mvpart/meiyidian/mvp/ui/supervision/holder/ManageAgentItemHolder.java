/*
 * Fills one agent row: the name, the cumulative income with a yuan sign, the franchisee count and
 * the managed-address count go into four text views. Each of the three linear layouts around the
 * figures gets a click listener on every bind. All seven view fields are set by
 * ManageAgentItemHolder_ViewBinding, and setData relies on them being non-null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;

import me.jessyan.art.base.BaseHolder;

/**
 * 代理管理_item布局
 */

public class ManageAgentItemHolder extends BaseHolder<ManageAgentBean.AgentDetailsBean> {

    @BindView(R.id.item_manage_agent_name_tv)
    TextView item_manage_agent_name_tv;
    @BindView(R.id.item_manage_agent_cumulative_income_ll)
    LinearLayout item_manage_agent_cumulative_income_ll;
    @BindView(R.id.item_manage_agent_cumulative_income_tv)
    TextView item_manage_agent_cumulative_income_tv;
    @BindView(R.id.item_manage_agent_franchisee_num_ll)
    LinearLayout item_manage_agent_franchisee_num_ll;
    @BindView(R.id.item_manage_agent_franchisee_num_tv)
    TextView item_manage_agent_franchisee_num_tv;
    @BindView(R.id.item_manage_agent_address_num_ll)
    LinearLayout item_manage_agent_address_num_ll;
    @BindView(R.id.item_manage_agent_address_num_tv)
    TextView item_manage_agent_address_num_tv;

    public ManageAgentItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ManageAgentBean.AgentDetailsBean data, int position) {
        item_manage_agent_name_tv.setText(data.getName());
        // String concatenation puts the total after the yuan sign as returned, so a total of
        // 1200.5 appears as ¥1200.5, and a null total would read ¥null.
        item_manage_agent_cumulative_income_tv.setText("¥" + data.getTotal());
        item_manage_agent_franchisee_num_tv.setText(data.getTotalAllianceBusiness());
        item_manage_agent_address_num_tv.setText(data.getManageNumber());


        // Each bind replaces the previous listener, so a recycled row never keeps an older row's
        // listener.
        item_manage_agent_cumulative_income_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        item_manage_agent_franchisee_num_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        item_manage_agent_address_num_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}
