/*
 * Fills rows of item_confirm_order with OrderDetailsBean entries, each bound through an
 * OrderDetailsItemHolder given the Context from the constructor; the base adapter keeps the list.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.OrderDetailsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class OrderDetailsAdapter extends DefaultAdapter<OrderDetailsBean> {
    private Context mContext;

    public OrderDetailsAdapter(List<OrderDetailsBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<OrderDetailsBean> getHolder(View v, int viewType) {
        return new OrderDetailsItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout serves all rows, because viewType is not used to choose one.
        return R.layout.item_confirm_order;
    }
}
