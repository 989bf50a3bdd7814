/*
 * Shows OrderBean rows in a RecyclerView through DefaultAdapter, inflating
 * item_franchisee_product_order for every row. The context and presenter given at construction are
 * passed unchanged into each FranchiseeProductOrderItemHolder that getHolder creates. In this way
 * row views reach the same presenter instance the owning fragment uses.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder.FranchiseeProductOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FranchiseeProductOrderAdapter extends DefaultAdapter<OrderBean> {


    /**
     * Kept only to hand to every holder built in getHolder; neither field is read anywhere else in
     * this class.
     */
    private Context mContext;
    private FranchiseeProductOrderPresenter mPresenter;

    /**
     * The order list is shared by reference with the base class, so the caller's later edits to it
     * show once the adapter is notified.
     */
    public FranchiseeProductOrderAdapter(List<OrderBean> infos, Context context, FranchiseeProductOrderPresenter presenter) {
        super(infos);
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public BaseHolder<OrderBean> getHolder(View v, int viewType) {
        return new FranchiseeProductOrderItemHolder(v, mContext, mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_franchisee_product_order;
    }
}
