/*
 * Lists ProductBean items as item_home_fuli_product rows, but getItemCount caps the count. Items
 * past the third stay in the list yet are never shown.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.HomeFuliProductHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HomeFuliProductAdapter extends DefaultAdapter<ProductBean> {

    private Context mContext;
    /**
     * Refers to the same list passed to super, so any size change to that list shows up in
     * getItemCount.
     */
    private List<ProductBean> mInfos;

    public HomeFuliProductAdapter(List<ProductBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
        this.mInfos = infos;
    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        return new HomeFuliProductHolder(v, mContext);
    }

    // Shows at most three products
    @Override
    public int getItemCount() {
        // Example: 5 products give 3, 2 products give 2, and an empty list gives 0.
        int count = mInfos.size() > 3 ? 3 : mInfos.size();
        return count;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_fuli_product;
    }
}
