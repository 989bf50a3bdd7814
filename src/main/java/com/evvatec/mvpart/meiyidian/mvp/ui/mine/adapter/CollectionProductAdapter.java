/*
 * Supplies rows for a list of CollectBean items: every row is inflated from
 * item_collection_product and wrapped in a CollectionProductItemHolder. The context and selection
 * listener given to the constructor are handed to each holder, so one listener receives selection
 * events from all rows.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.CollectionProductItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectionProductAdapter extends DefaultAdapter<CollectBean> {

    private Context mContext;
    private CollectionProductItemHolder.OnSelectItemListener listener;

    public CollectionProductAdapter(List<CollectBean> infos, Context context, CollectionProductItemHolder.OnSelectItemListener listener) {
        super(infos);
        mContext = context;
        this.listener = listener;
    }

    @Override
    public BaseHolder<CollectBean> getHolder(View v, int viewType) {
        // A new holder per created row view, all sharing the same context and listener.
        return new CollectionProductItemHolder(v, mContext, listener);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this single layout.
        return R.layout.item_collection_product;
    }
}
