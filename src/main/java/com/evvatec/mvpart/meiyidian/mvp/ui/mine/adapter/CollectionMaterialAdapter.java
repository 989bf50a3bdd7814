/*
 * Supplies rows for a list of CollectBean items: every row is inflated from
 * item_collection_material and wrapped in a CollectionMaterialItemHolder. The context and
 * selection listener given to the constructor are handed to each holder, so the listener receives
 * selection events from every row.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.CollectionMaterialItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectionMaterialAdapter extends DefaultAdapter<CollectBean> {

    private Context mContext;
    /**
     * One listener instance is shared by all holders this adapter creates.
     */
    private CollectionMaterialItemHolder.OnSelectItemListener mListener;

    public CollectionMaterialAdapter(List<CollectBean> infos, Context mContext, CollectionMaterialItemHolder.OnSelectItemListener listener) {
        super(infos);
        this.mContext = mContext;
        mListener = listener;
    }

    @Override
    public BaseHolder<CollectBean> getHolder(View v, int viewType) {
        // A new holder is made per created row view, each getting the same context and listener.
        return new CollectionMaterialItemHolder(v, mContext, mListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this single layout.
        return R.layout.item_collection_material;
    }
}
