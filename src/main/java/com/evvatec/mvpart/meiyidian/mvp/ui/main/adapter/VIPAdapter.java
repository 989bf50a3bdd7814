/*
 * Supplies LoadByVipTypeBean rows to the DefaultAdapter base. Whatever the view type, each row
 * inflates item_vip and is bound by a VIPItemHolder, which gets the Context passed at
 * construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.holder.VIPItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class VIPAdapter extends DefaultAdapter<LoadByVipTypeBean> {

    /**
     * The Context is kept only to pass into each new VIPItemHolder.
     */
    private Context mContext;

    public VIPAdapter(List<LoadByVipTypeBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<LoadByVipTypeBean> getHolder(View v, int viewType) {
        return new VIPItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.item_vip;
    }
}
