/*
 * Shows WuLiuBean entries in item_view_logistics rows, each bound by a ViewLogisticsItemHolder
 * that takes only the row view; the DefaultAdapter base holds the list.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WuLiuBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.ViewLogisticsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ViewLogisticsAdapter extends DefaultAdapter<WuLiuBean> {
    public ViewLogisticsAdapter(List<WuLiuBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<WuLiuBean> getHolder(View v, int viewType) {
        return new ViewLogisticsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this layout, because viewType is ignored.
        return R.layout.item_view_logistics;
    }
}
