/*
 * Lists MessagesBean items as item_reward rows, each wrapped in a RewardItemHolder that receives
 * the view and the Context kept from construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.RewardItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RewardAdapter extends DefaultAdapter<MessagesBean> {
    private Context mContext;
    public RewardAdapter(List<MessagesBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<MessagesBean> getHolder(View v, int viewType) {
        return new RewardItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Returned regardless of viewType, so the reward list has one row style. It is distinct
        // from item_review and item_order, which are used for the same bean type.
        return R.layout.item_reward;
    }
}
