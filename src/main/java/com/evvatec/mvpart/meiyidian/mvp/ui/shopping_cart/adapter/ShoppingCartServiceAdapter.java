/*
 * Feeds a list of ShoppingCartBean rows to a list. Each row view is inflated from
 * item_shopping_cart_child and wrapped in a ShoppingCartServiceItemHolder that receives the
 * context and service presenter passed to this adapter.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.shopping_cart.ShoppingCartServicePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.holder.ShoppingCartServiceItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ShoppingCartServiceAdapter extends DefaultAdapter<ShoppingCartBean> {

    private Context mContext;
    private ShoppingCartServicePresenter mPresenter;

    public ShoppingCartServiceAdapter(List<ShoppingCartBean> infos, Context mContext, ShoppingCartServicePresenter mPresenter) {
        super(infos);
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public BaseHolder<ShoppingCartBean> getHolder(View v, int viewType) {
        // Every view type gets the same holder class, and all holders share this adapter's single
        // presenter instance.
        return new ShoppingCartServiceItemHolder(v, mContext, mPresenter);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row is inflated from item_shopping_cart_child.
        return R.layout.item_shopping_cart_child;
    }
}
