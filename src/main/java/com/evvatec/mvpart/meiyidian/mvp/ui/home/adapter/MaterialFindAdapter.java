/*
 * Shows MaterialBean items in item_search_material rows. Unlike the other adapters here, it hands
 * each MaterialFindItemHolder both the Context and a MaterialFindPresenter, so every row holds a
 * reference to that presenter.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.MaterialFindItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MaterialFindAdapter extends DefaultAdapter<MaterialBean> {
    private Context mContext;
    /**
     * Shared by every holder this adapter builds. It is set once in the constructor and never
     * replaced.
     */
    private MaterialFindPresenter mPresenter;
    public MaterialFindAdapter(List<MaterialBean> infos, Context context, MaterialFindPresenter presenter) {
        super(infos);
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public BaseHolder<MaterialBean> getHolder(View v, int viewType) {
        return new MaterialFindItemHolder(v, mContext, mPresenter);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_material;
    }
}
