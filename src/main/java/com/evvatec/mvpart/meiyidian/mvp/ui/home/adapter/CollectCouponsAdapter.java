/*
 * Lists CollectCouponsBean items using the item_coupon_unused2 layout. Unlike most adapters here
 * it takes no Context, so each holder is built from the inflated view alone.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectCouponsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.CollectCouponsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectCouponsAdapter extends DefaultAdapter<CollectCouponsBean> {
    public CollectCouponsAdapter(List<CollectCouponsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CollectCouponsBean> getHolder(View v, int viewType) {
        return new CollectCouponsItemHolder(v);
    }

    /**
     * The same layout is returned for every viewType, giving a single row style.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coupon_unused2;
    }
}
