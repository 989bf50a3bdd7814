/*
 * Supplies CategoryBean rows to a RecyclerView through DefaultAdapter. Each row is inflated from
 * item_classification_screening and bound by a new ClassificationScreeningItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder.ClassificationScreeningItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ClassificationScreeningAdapter extends DefaultAdapter<CategoryBean> {


    /**
     * The given list goes to the base class as the rows to show, so it has to be the same list
     * instance the caller later changes and refreshes.
     */
    public ClassificationScreeningAdapter(List<CategoryBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CategoryBean> getHolder(View v, int viewType) {
        return new ClassificationScreeningItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classification_screening;
    }
}
