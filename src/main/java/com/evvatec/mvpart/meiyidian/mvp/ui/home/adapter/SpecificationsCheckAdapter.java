/*
 * Lists SpecificationsCheckBean items as item_specifications_check rows. No Context is taken, so
 * each SpecificationsCheckItemHolder is built from the inflated view alone.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SpecificationsCheckBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.SpecificationsCheckItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SpecificationsCheckAdapter extends DefaultAdapter<SpecificationsCheckBean> {
    public SpecificationsCheckAdapter(List<SpecificationsCheckBean> infos) {
        // The list becomes the base adapter's row data, and this adapter keeps no other state.
        super(infos);
    }

    @Override
    public BaseHolder<SpecificationsCheckBean> getHolder(View v, int viewType) {
        return new SpecificationsCheckItemHolder(v);
    }


    @Override
    public int getLayoutId(int viewType) {
        // The same layout is returned for every viewType, so all rows share one holder type.
        return R.layout.item_specifications_check;
    }
}
