/*
 * Shows OrderBean entries in item_product_order rows; each ProductOrderItemHolder gets the Context
 * and the ProductOrderPresenter given at construction, so every row shares that one presenter,
 * while the base adapter keeps the order list.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.ProductOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ProductOrderAdapter extends DefaultAdapter<OrderBean> {
    private Context mContext;
    /**
     * This one presenter instance is shared by every holder this adapter creates and is never
     * replaced after construction.
     */
    private ProductOrderPresenter mPresenter;

    public ProductOrderAdapter(List<OrderBean> infos, Context context, ProductOrderPresenter presenter) {
        super(infos);
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public BaseHolder<OrderBean> getHolder(View v, int viewType) {
        return new ProductOrderItemHolder(v, mContext, mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_order;
    }
}
