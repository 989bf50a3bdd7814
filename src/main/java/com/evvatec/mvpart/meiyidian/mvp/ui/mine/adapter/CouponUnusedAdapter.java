/*
 * Supplies rows for a list of CouponBean items, each inflated from item_coupon_unused2 and wrapped
 * in a CouponUnusedItemHolder2 that also receives the type string given to the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.CouponUnusedItemHolder2;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CouponUnusedAdapter extends DefaultAdapter<CouponBean> {
    /**
     * Set once in the constructor and handed unchanged to every holder.
     */
    String type;

    public CouponUnusedAdapter(List<CouponBean> infos,String type) {
        super(infos);
        this.type = type;
    }

    @Override
    public BaseHolder<CouponBean> getHolder(View v, int viewType) {
        // The view type is ignored; each holder gets the same stored type string.
        return new CouponUnusedItemHolder2(v,type);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coupon_unused2;
    }
}
