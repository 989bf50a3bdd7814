/*
 * Holds an invite-agent list row without showing any data. setData ignores both the bean and the
 * position, so the row shows its layout unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.view.View;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteAgentBean;

import me.jessyan.art.base.BaseHolder;

public class InviteAgentItemHolder extends BaseHolder<InviteAgentBean> {
    public InviteAgentItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(InviteAgentBean data, int position) {

    }
}
