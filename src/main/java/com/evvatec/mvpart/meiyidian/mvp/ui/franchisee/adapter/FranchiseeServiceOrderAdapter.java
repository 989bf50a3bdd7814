/*
 * Shows OrderBean rows in a RecyclerView through DefaultAdapter and passes its stored context and
 * presenter into each new FranchiseeServiceOrderItemHolder. It inflates
 * item_franchisee_product_order, the same row layout the product order adapter uses.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder.FranchiseeServiceOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FranchiseeServiceOrderAdapter extends DefaultAdapter<OrderBean> {


    /**
     * Held only so getHolder can pass them into each holder it creates.
     */
    private Context mContext;
    private FranchiseeServiceOrderPresenter mPresenter;

    public FranchiseeServiceOrderAdapter(List<OrderBean> infos, Context context, FranchiseeServiceOrderPresenter presenter) {
        super(infos);
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public BaseHolder<OrderBean> getHolder(View v, int viewType) {
        return new FranchiseeServiceOrderItemHolder(v, mContext, mPresenter);
    }

    /**
     * Shares its layout with FranchiseeProductOrderAdapter, so a change to that layout affects
     * both lists and both holder classes.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_franchisee_product_order;
    }
}
