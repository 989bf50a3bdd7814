/*
 * Lists DataBean.Recommend entries, a nested type of DataBean, as item_recommended_product rows
 * bound by RecommendedProductItemHolder with the adapter's Context.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DataBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.RecommendedProductItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RecommendedProductAdapter extends DefaultAdapter<DataBean.Recommend> {
    private Context mContext;
    public RecommendedProductAdapter(List<DataBean.Recommend> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<DataBean.Recommend> getHolder(View v, int viewType) {
        // A new holder is made for each inflated row. All of them share the single Context passed
        // to the constructor, which the adapter keeps referenced for as long as it lives.
        return new RecommendedProductItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommended_product;
    }
}
