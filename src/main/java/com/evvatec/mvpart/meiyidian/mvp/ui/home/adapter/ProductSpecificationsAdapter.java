/*
 * Shows PropertyBean items as item_product_specifications rows, each bound by a
 * ProductSpecificationsItemHolder built from the inflated view and the stored Context.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.ProductSpecificationsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ProductSpecificationsAdapter extends DefaultAdapter<PropertyBean>{
    private Context mContext;
    public ProductSpecificationsAdapter(List<PropertyBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<PropertyBean> getHolder(View v, int viewType) {
        return new ProductSpecificationsItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout serves every viewType. SpecificationsCheckAdapter covers a different bean,
        // SpecificationsCheckBean, with its own layout and no Context.
        return R.layout.item_product_specifications;
    }
}
