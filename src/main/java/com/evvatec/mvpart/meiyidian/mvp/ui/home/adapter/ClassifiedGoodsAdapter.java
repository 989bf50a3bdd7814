/*
 * Shows ProductBean items as item_classified_goods rows, each bound by a ClassifiedGoodsItemHolder
 * that receives the inflated view and the adapter's Context.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.ClassifiedGoodsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ClassifiedGoodsAdapter extends DefaultAdapter<ProductBean> {

    private Context mContext;

    public ClassifiedGoodsAdapter(List<ProductBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        return new ClassifiedGoodsItemHolder(v, mContext);
    }


    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row uses this one layout. ClassifiedGoodsGridAdapter
        // renders the same ProductBean type with a grid layout and holder.
        return R.layout.item_classified_goods;
    }
}
