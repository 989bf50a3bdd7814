/*
 * Supplies InviteAgentBean rows to a RecyclerView through DefaultAdapter. Each row is inflated
 * from item_classification_screening and bound by a new InviteAgentItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder.InviteAgentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class InviteAgentAdapter extends DefaultAdapter<InviteAgentBean> {

    public InviteAgentAdapter(List<InviteAgentBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<InviteAgentBean> getHolder(View v, int viewType) {
        return new InviteAgentItemHolder(v);
    }

    /**
     * The same layout id is returned by ClassificationScreeningAdapter, so editing that layout
     * changes these rows as well.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classification_screening;
    }

}
