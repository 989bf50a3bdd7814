/*
 * Shows OrderBean entries in the same item_product_order layout that ProductOrderAdapter uses, but
 * each row is bound by a ServiceOrderItemHolder that carries the Context and a
 * ServiceOrderPresenter set at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.ServiceOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ServiceOrderAdapter extends DefaultAdapter<OrderBean> {
    private Context mContext;
    private ServiceOrderPresenter mPresenter;

    public ServiceOrderAdapter(List<OrderBean> infos, Context context, ServiceOrderPresenter presenter) {
        super(infos);
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public BaseHolder<OrderBean> getHolder(View v, int viewType) {
        return new ServiceOrderItemHolder(v, mContext, mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        // This layout is shared with ProductOrderAdapter, so edits to it change both lists.
        return R.layout.item_product_order;
    }
}
