/*
 * Supplies EarningsBean rows to the DefaultAdapter base. Each row inflates
 * item_recommended_registered, whatever the view type, and is bound by a
 * RecommendedRegisteredItemHolder. The holder gets both the Context and the type string given to
 * the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.holder.RecommendedRegisteredItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RecommendedRegisteredAdapter extends DefaultAdapter<EarningsBean> {

    private Context mContext;
    /**
     * The type string is stored unchanged and handed to every holder, so all rows in one adapter
     * share the same value.
     */
    private String mType;

    public RecommendedRegisteredAdapter(List<EarningsBean> infos, Context context, String type) {
        super(infos);
        mContext = context;
        mType = type;
    }

    @Override
    public BaseHolder<EarningsBean> getHolder(View v, int viewType) {
        return new RecommendedRegisteredItemHolder(v, mContext, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.item_recommended_registered;
    }
}
