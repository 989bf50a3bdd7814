/*
 * Supplies a RecyclerView list of ProductBean items: getLayoutId returns the same row layout for
 * every view type, and getHolder wraps each row view in a StoreDetailsItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder.StoreDetailsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class StoreDetailsAdapter extends DefaultAdapter<ProductBean> {


    /**
     * The Context is stored only to hand on to each holder, which needs it for Glide image
     * loading.
     */
    private Context mContext;

    public StoreDetailsAdapter(List<ProductBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<ProductBean> getHolder(View v, int viewType) {
        return new StoreDetailsItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_store_details;
    }
}
