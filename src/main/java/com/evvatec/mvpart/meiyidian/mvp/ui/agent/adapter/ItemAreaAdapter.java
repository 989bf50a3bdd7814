/*
 * Supplies list rows for DistrictsBean items, each using item_item_area and bound by an
 * ItemAreaItemHolder that gets only the row view.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DistrictsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.ItemAreaItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ItemAreaAdapter extends DefaultAdapter<DistrictsBean> {

    public ItemAreaAdapter(List<DistrictsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<DistrictsBean> getHolder(View v, int viewType) {
        return new ItemAreaItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is returned for every viewType, so the base adapter is given no other
        // kind of row.
        return R.layout.item_item_area;
    }
}
