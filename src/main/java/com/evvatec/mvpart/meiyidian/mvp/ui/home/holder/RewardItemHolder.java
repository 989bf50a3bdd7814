/*
 * Renders one reward message row. setData writes a MessagesBean's title, publish time and content
 * into text views and shows the dot only for new messages. The fields are filled by
 * RewardItemHolder_ViewBinding and must be bound before setData is called.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;

import me.jessyan.art.base.BaseHolder;

public class RewardItemHolder extends BaseHolder<MessagesBean> {

    @BindView(R.id.item_reward_point_view)
    View item_reward_point_view;
    @BindView(R.id.item_reward_title_tv)
    TextView item_reward_title_tv;
    @BindView(R.id.item_reward_time_tv)
    TextView item_reward_time_tv;
    @BindView(R.id.item_reward_content_tv)
    TextView item_reward_content_tv;

    private Context mContext;

    public RewardItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(MessagesBean data, int position) {
        item_reward_title_tv.setText(data.getTitle());
        item_reward_time_tv.setText(data.getPublishTime());
        item_reward_content_tv.setText(data.getContent());
        // Visibility is set in both branches, so a recycled row never keeps a stale new-message
        // dot. GONE removes the dot's space as well.
        if (data.isNewMsg()) {
            item_reward_point_view.setVisibility(View.VISIBLE);
        } else {
            item_reward_point_view.setVisibility(View.GONE);
        }
    }

}
