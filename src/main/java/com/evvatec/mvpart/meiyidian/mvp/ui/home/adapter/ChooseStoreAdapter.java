/*
 * Feeds a RecyclerView with AllianceBusinessBean rows through the DefaultAdapter base. The base
 * keeps the list, inflates the layout that getLayoutId names and wraps it in the holder that
 * getHolder builds, handing each holder the Context stored at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.ChooseStoreItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ChooseStoreAdapter extends DefaultAdapter<AllianceBusinessBean> {
    /**
     * Held for the adapter's whole lifetime and passed to every holder it creates.
     */
    private Context mContext;
    public ChooseStoreAdapter(List<AllianceBusinessBean> infos,Context mContext) {
        super(infos);
        this.mContext=mContext;
    }

    @Override
    public BaseHolder<AllianceBusinessBean> getHolder(View v, int viewType) {
        return new ChooseStoreItemHolder(v,mContext);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choose_store;
    }
}
