/*
 * Lists MessagesBean items through MessageItemHolder, passing each holder the Context stored at
 * construction. OrderAdapter, ReviewAdapter and RewardAdapter take the same bean type.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.MessageItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MessageAdapter extends DefaultAdapter<MessagesBean> {
    private Context mContext;
    public MessageAdapter(List<MessagesBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<MessagesBean> getHolder(View v, int viewType) {
        return new MessageItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // NoticeAdapter uses this same layout, and the two differ only in bean type and holder.
        // Changing this layout therefore affects both lists.
        return R.layout.item_notice;
    }
}
