/*
 * Supplies a RecyclerView list of AllianceBusinessBean stores from a search: getLayoutId gives one
 * row layout for all view types, and getHolder wraps each row view in a
 * StoreSearchResultsItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder.StoreSearchResultsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class StoreSearchResultsAdapter extends DefaultAdapter<AllianceBusinessBean> {

    /**
     * The Context is stored only to pass on to each holder, which uses it for Glide image loading.
     */
    private Context mContext;

    public StoreSearchResultsAdapter(List<AllianceBusinessBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<AllianceBusinessBean> getHolder(View v, int viewType) {
        return new StoreSearchResultsItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_store_search_results;
    }
}
