/*
 * Shows MonthConsumptionBean entries as rows of the item_my_purse layout; the list goes to the
 * DefaultAdapter base, and each row is wrapped in a MyPurseItemHolder built with the stored
 * Context.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MonthConsumptionBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.MyPurseItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyPurseAdapter extends DefaultAdapter<MonthConsumptionBean> {
    /**
     * Set once in the constructor and handed to every MyPurseItemHolder that getHolder creates.
     */
    private Context mContext;

    public MyPurseAdapter(List<MonthConsumptionBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<MonthConsumptionBean> getHolder(View v, int viewType) {
        return new MyPurseItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_purse;
    }
}
