/*
 * Shows MaterialBean items in the same item_search_material layout as MaterialFindAdapter. It
 * binds them with SearchMaterialItemHolder, which is built from the view and the Context only.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.SearchMaterialItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SearchMaterialAdapter extends DefaultAdapter<MaterialBean> {
    private Context mContext;
    private MaterialFindPresenter mPresenter;
    public SearchMaterialAdapter(List<MaterialBean> infos, Context context) {
        super(infos);
        // The Context is kept for the lifetime of the adapter and passed to each
        // SearchMaterialItemHolder that getHolder creates.
        this.mContext = context;
    }
    @Override
    public BaseHolder<MaterialBean> getHolder(View v, int viewType) {
        return new SearchMaterialItemHolder(v, mContext);
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_material;
    }
}
