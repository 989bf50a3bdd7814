/*
 * Shows MessagesBean items as item_review rows bound by ReviewItemHolder. MessageAdapter,
 * OrderAdapter and RewardAdapter also use this bean type.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.ReviewItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ReviewAdapter extends DefaultAdapter<MessagesBean> {
    private Context mContext;
    public ReviewAdapter(List<MessagesBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<MessagesBean> getHolder(View v, int viewType) {
        // The holder gets the inflated view and the stored Context, and the same Context instance
        // goes to every row.
        return new ReviewItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_review;
    }
}
