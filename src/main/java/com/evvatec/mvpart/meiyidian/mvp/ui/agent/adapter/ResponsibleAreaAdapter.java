/*
 * Supplies list rows for CityBean items. Each row uses item_responsible_area and gets a
 * ResponsibleAreaItemHolder built with the Context stored at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CityBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.ResponsibleAreaItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ResponsibleAreaAdapter extends DefaultAdapter<CityBean> {
    /**
     * Kept only to pass to holders; it is set once and never replaced.
     */
    private Context mContext;

    public ResponsibleAreaAdapter(List<CityBean> infos,Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<CityBean> getHolder(View v, int viewType) {
        return new ResponsibleAreaItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_responsible_area;
    }
}
