/*
 * Supplies rows for a list of CouponBean items, each inflated from item_coupon_used and wrapped in
 * a CouponUsedItemHolder, with no context or listener passed to the holders.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.CouponUsedItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CouponUsedAdapter extends DefaultAdapter<CouponBean> {

    public CouponUsedAdapter(List<CouponBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CouponBean> getHolder(View v, int viewType) {
        // The view type is ignored; every row gets this holder type.
        return new CouponUsedItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Same layout for every position.
        return R.layout.item_coupon_used;
    }
}
