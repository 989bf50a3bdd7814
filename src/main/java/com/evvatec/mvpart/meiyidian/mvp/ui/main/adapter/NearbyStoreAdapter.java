/*
 * Supplies AllianceBusinessBean rows to the DefaultAdapter base. Whatever the view type, each row
 * inflates item_nearby_store and is bound by a NearbyStoreItemHolder, which gets the Context
 * stored at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.holder.NearbyStoreItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class NearbyStoreAdapter extends DefaultAdapter<AllianceBusinessBean> {

    /**
     * The Context is held only to pass into each new NearbyStoreItemHolder.
     */
    private Context mContext;

    public NearbyStoreAdapter(List<AllianceBusinessBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<AllianceBusinessBean> getHolder(View v, int viewType) {
        return new NearbyStoreItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.item_nearby_store;
    }
}
