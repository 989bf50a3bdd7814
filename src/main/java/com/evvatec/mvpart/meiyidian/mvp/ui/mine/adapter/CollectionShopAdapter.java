/*
 * Supplies rows for a list of CollectBean items: every row is inflated from item_collection_shop
 * and wrapped in a CollectionShopItemHolder. The context and selection listener given to the
 * constructor are handed to each holder, so one listener gets selection events from all rows.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.CollectionShopItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectionShopAdapter extends DefaultAdapter<CollectBean> {

    private Context mContext;
    private CollectionShopItemHolder.OnSelectItemListener mListener;

    public CollectionShopAdapter(List<CollectBean> infos, Context context, CollectionShopItemHolder.OnSelectItemListener listener) {
        super(infos);
        mContext = context;
        mListener = listener;
    }

    @Override
    public BaseHolder<CollectBean> getHolder(View v, int viewType) {
        // Each created row gets its own holder but the same context and listener.
        return new CollectionShopItemHolder(v, mContext, mListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored; every row uses this layout.
        return R.layout.item_collection_shop;
    }
}
