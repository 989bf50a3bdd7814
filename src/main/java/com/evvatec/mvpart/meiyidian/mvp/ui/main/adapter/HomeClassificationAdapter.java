/*
 * Supplies CategoryBean rows to the DefaultAdapter base. Whatever the view type, each row inflates
 * item_home_classification and is filled by a HomeClassificationItemHolder, which gets the Context
 * given to the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.holder.HomeClassificationItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HomeClassificationAdapter extends DefaultAdapter<CategoryBean> {

    /**
     * The Context is kept only so that every holder created in getHolder receives it.
     */
    private Context mContext;

    public HomeClassificationAdapter(List<CategoryBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<CategoryBean> getHolder(View v, int viewType) {
        return new HomeClassificationItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so the list has a single row layout.
        return R.layout.item_home_classification;
    }
}
