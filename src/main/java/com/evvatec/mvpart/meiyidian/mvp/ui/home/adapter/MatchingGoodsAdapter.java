/*
 * Binds ProductBean items to item_matching_goods rows through MatchingGoodsItemHolder, which
 * receives each inflated view together with the Context given at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.MatchingGoodsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MatchingGoodsAdapter extends DefaultAdapter<ProductBean> {
    private Context mContext;

    public MatchingGoodsAdapter(List<ProductBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        return new MatchingGoodsItemHolder(v, mContext);
    }


    @Override
    public int getLayoutId(int viewType) {
        // Returned for every viewType, so the list has a single row style. MatchingProductAdapter
        // is the variant that takes ProductData.Data.MatchProduct instead.
        return R.layout.item_matching_goods;
    }
}
