/*
 * Feeds a list of JurisdictionBean entries into a recycler list, pairing the row layout
 * item_jurisdiction with a JurisdictionItemHolder that binds one entry per row; the base
 * DefaultAdapter calls both hooks.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.JurisdictionBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.holder.JurisdictionItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 管辖页面适配器类
 */

public class JurisdictionAdapter extends DefaultAdapter<JurisdictionBean> {

    public JurisdictionAdapter(List<JurisdictionBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<JurisdictionBean> getHolder(View v, int viewType) {
        // viewType is ignored, so every row gets the same holder kind.
        return new JurisdictionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_jurisdiction;
    }
}
