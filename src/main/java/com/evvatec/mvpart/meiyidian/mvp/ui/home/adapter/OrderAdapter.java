/*
 * Renders MessagesBean items, the same type MessageAdapter lists, as item_order rows bound by
 * OrderItemHolder with the adapter's Context.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.OrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class OrderAdapter extends DefaultAdapter<MessagesBean> {

    private Context mContext;
    public OrderAdapter(List<MessagesBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<MessagesBean> getHolder(View v, int viewType) {
        // Each call builds a new holder around the inflated view v. Because the layout does not
        // depend on viewType, one holder type is enough.
        return new OrderItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order;
    }
}
