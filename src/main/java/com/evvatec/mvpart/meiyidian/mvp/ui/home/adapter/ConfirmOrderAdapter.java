/*
 * Renders ShoppingCartBean entries as item_confirm_order rows, each bound by a
 * ConfirmOrderItemHolder that gets the view plus the Context captured by the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.ConfirmOrderItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ConfirmOrderAdapter extends DefaultAdapter<ShoppingCartBean> {
    private Context mContext;
    public ConfirmOrderAdapter(List<ShoppingCartBean> infos,Context context) {
        super(infos);
        this.mContext=context;
    }

    @Override
    public BaseHolder<ShoppingCartBean> getHolder(View v, int viewType) {
        // Each call makes a new holder, and every holder shares the one stored Context.
        return new ConfirmOrderItemHolder(v,mContext);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_confirm_order;
    }
}
