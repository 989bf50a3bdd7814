/*
 * Shows AllianceBusinessBean stores as item_home_line_down_store rows bound by
 * HomeStoreItemHolder. ChooseStoreAdapter takes the same bean type but uses its own layout and
 * holder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.HomeStoreItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HomeStoreAdapter extends DefaultAdapter<AllianceBusinessBean> {
    private Context mContext;
    public HomeStoreAdapter(List<AllianceBusinessBean> infos,Context context) {
        super(infos);
        // The Context is kept for the adapter's lifetime and given to every holder that getHolder
        // creates.
        this.mContext=context;
    }

    @Override
    public BaseHolder<AllianceBusinessBean> getHolder(View v, int viewType) {
        return new HomeStoreItemHolder(v,mContext);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_line_down_store;
    }
}
