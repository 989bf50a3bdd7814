/*
 * Supplies a RecyclerView list of EvaluationBean reviews: getLayoutId names the row layout for
 * every view type, and getHolder wraps each row view in a ShopEvaluationItemHolder that fills it
 * in.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluationBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder.ShopEvaluationItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ShopEvaluationAdapter extends DefaultAdapter<EvaluationBean> {

    /**
     * The Context is stored only to pass to each holder, so every row shares this one Context for
     * image loading and starting activities.
     */
    private Context mContext;

    public ShopEvaluationAdapter(List<EvaluationBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<EvaluationBean> getHolder(View view, int viewType) {
        return new ShopEvaluationItemHolder(view, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_review;
    }
}
