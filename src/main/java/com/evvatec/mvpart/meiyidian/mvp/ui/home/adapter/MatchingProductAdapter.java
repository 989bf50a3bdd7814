/*
 * Lists the nested ProductData.Data.MatchProduct type rather than ProductBean. Each entry is
 * rendered as an item_matching_product row bound by MatchingProductItemHolder with the adapter's
 * Context.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.MatchingProductItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MatchingProductAdapter extends DefaultAdapter<ProductData.Data.MatchProduct> {

    private Context mContext;

    /**
     * The list becomes the base adapter's data. The Context is only stored so it can be handed to
     * each holder.
     */
    public MatchingProductAdapter(List<ProductData.Data.MatchProduct> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public BaseHolder<ProductData.Data.MatchProduct> getHolder(View v, int viewType) {
        return new MatchingProductItemHolder(v, mContext);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_matching_product;
    }
}
