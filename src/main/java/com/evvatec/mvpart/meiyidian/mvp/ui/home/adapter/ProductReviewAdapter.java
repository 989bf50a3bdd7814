/*
 * Lists ProductEvaluateBean.AllEvaluate entries, the nested type rather than the outer bean, as
 * item_product_review rows bound by ProductReviewItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.ProductReviewItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ProductReviewAdapter extends DefaultAdapter<ProductEvaluateBean.AllEvaluate> {
    private Context mContext;
    /**
     * The list becomes the row data held by the base adapter. The Context is stored only to pass
     * to each ProductReviewItemHolder.
     */
    public ProductReviewAdapter(List<ProductEvaluateBean.AllEvaluate> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<ProductEvaluateBean.AllEvaluate> getHolder(View v, int viewType) {
        return new ProductReviewItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_review;
    }
}
