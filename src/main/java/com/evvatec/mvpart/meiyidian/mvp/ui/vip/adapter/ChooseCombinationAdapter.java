/*
 * Provides the list adapter for VIP combination entries. It passes the list to DefaultAdapter,
 * inflates item_choose_combination for every row whatever the view type, and builds a
 * ChooseCombinationItemHolder for each row.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.holder.ChooseCombinationItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ChooseCombinationAdapter extends DefaultAdapter<VipCombinationBean> {

    private Context mContext;

    public ChooseCombinationAdapter(List<VipCombinationBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public BaseHolder<VipCombinationBean> getHolder(View v, int viewType) {
        // The context kept at construction is handed to every holder, which needs it to build the
        // nested product list and to resolve colours.
        return new ChooseCombinationItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choose_combination;
    }
}
