/*
 * Grid counterpart of ClassifiedGoodsAdapter, with the same ProductBean data and constructor
 * shape. Its rows are inflated from item_classified_goods_grid and bound by
 * ClassifiedGoodsGridItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.ClassifiedGoodsGridItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ClassifiedGoodsGridAdapter extends DefaultAdapter<ProductBean> {

    private Context mContext;

    /**
     * The list is handed to the base adapter, which holds the rows. The Context is kept only so it
     * can be passed to each holder built in getHolder.
     */
    public ClassifiedGoodsGridAdapter(List<ProductBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        return new ClassifiedGoodsGridItemHolder(v, mContext);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classified_goods_grid;
    }
}
