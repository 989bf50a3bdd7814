/*
 * Shows one logistics entry as a row, putting its info text and its date string into two text
 * views on each bind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WuLiuBean;

import me.jessyan.art.base.BaseHolder;

public class ViewLogisticsItemHolder extends BaseHolder<WuLiuBean> {
    @BindView(R.id.item_view_logistics_context_tv)
    TextView item_view_logistics_context_tv;
    @BindView(R.id.item_view_logistics_ftime_tv)
    TextView item_view_logistics_ftime_tv;
    public ViewLogisticsItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(WuLiuBean data, int position) {
        // The data must be non-null; both values are shown exactly as the bean holds them.
        item_view_logistics_context_tv.setText(data.getLogisticsInfo());
        item_view_logistics_ftime_tv.setText(data.getDate());
    }


}
